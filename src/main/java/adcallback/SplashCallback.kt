package adcallback

/**
 * Lets the splash screen move on to the next screen once the app open ad is done with.
 */
interface SplashCallback {
    fun onAdNextActivity()
}
