/* Plain stand-in for Firebase (not served): no network, nothing sent. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Records nothing. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {}
}
