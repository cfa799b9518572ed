package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Posts an AdResult to ResultEvents when a network comes up or goes away. App.setupAds registers
 * the single instance once.
 */
class NetworkStateCallback(context: Context) : ConnectivityManager.NetworkCallback() {
    val connectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var registered = false

    override fun onAvailable(network: Network) {
        ResultEvents.post(AdResult(true))
    }

    override fun onLost(network: Network) {
        ResultEvents.post(AdResult(false))
    }

    companion object {
        @Volatile
        var instance: NetworkStateCallback? = null
    }
}
