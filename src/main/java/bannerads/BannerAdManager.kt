package bannerads

import androidx.lifecycle.LifecycleEventObserver

/**
 * The banner models of the AppLovin MAX stack, one process-wide list like app.ads.BannerAdCache.
 */
object BannerAdManager {
    val bannerModels = ArrayList<LifecycleEventObserver>()
}
