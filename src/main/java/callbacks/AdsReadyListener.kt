package callbacks

/**
 * Told once ad setup (consent, SDK start) is done and ads may be requested.
 */
interface AdsReadyListener {
    fun onAdsReady()
}
