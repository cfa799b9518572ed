/* Plain stand-in for AppLovin MAX (not served): no ad is ever paid for here, so it is never called. */
package com.applovin.mediation

/** Hears the revenue of a shown MAX ad. */
fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
