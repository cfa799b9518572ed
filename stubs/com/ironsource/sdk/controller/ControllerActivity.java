/* Plain stand-in for the ironSource / LevelPlay SDK (not served): starts at once, never has an ad. */
package com.ironsource.sdk.controller;

import android.app.Activity;

/** The screen ironSource ads show in; the app only checks activities against it. */
public class ControllerActivity extends Activity {
}
