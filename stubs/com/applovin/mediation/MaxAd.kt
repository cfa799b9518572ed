/* Plain stand-in for AppLovin MAX (not served): MAX native ads never fill, so no MaxAd is ever made. */
package com.applovin.mediation

/** A loaded MAX ad; declared only so a reference to one can be held (it stays null). */
interface MaxAd
