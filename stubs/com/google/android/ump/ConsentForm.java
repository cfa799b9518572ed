/* Plain stand-in for Google User Messaging Platform (UMP, not served): consent is never required, ads may be requested. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
