/* Plain stand-in for the Google Mobile Ads SDK (not served): only the members the app calls; ads never fill. */
package com.google.android.gms.ads;

import android.app.Activity;

/** The screen full-screen ads show in; the app only checks activities against it. */
public class AdActivity extends Activity {
}
