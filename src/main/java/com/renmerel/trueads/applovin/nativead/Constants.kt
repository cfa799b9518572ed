package com.renmerel.trueads.applovin.nativead

object Constants {
    /** The click type of a house ad's parts: 0 opens the advertised app's store page. */
    const val ADS_CLICK_RESUME = 0
}
