package ads

/**
 * Callback interface for ad lifecycle events.
 */
interface AdCallback {
    /**
     * Called just before a ready ad is shown or its delayed show is scheduled.
     */
    fun onAdOpen()

    /**
     * Called when the ad is shown to the user.
     */
    fun onAdShown()

    /**
     * Called when the user clicks on the ad.
     */
    fun onAdClick()

    /**
     * Called when the ad is dismissed by the user.
     */
    fun onAdDismissed()

    /**
     * Called when the ad fails to show.
     */
    fun onAdFailed()
}
