/*
 * Callbacks for a native ad's load success, load failure and click.
 */
package app.ads.nativead

interface NativeAdListener {
    fun onLoaded()
    fun onFailed()
    fun onClicked()
}
