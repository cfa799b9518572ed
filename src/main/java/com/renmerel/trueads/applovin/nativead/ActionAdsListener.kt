package com.renmerel.trueads.applovin.nativead

/**
 * Told when the user clicks a part of a house ad that NativeApplovinContainer filled.
 */
interface ActionAdsListener {
    fun onClick()
}
