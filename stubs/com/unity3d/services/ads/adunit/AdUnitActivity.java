/* Plain stand-in for Unity Ads (not served): the ad screen class, which the app only checks activities against. */
package com.unity3d.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {
}
