/* Plain stand-in for Meta Audience Network (not served): the ad screen class, which the app only checks activities against. */
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
