/*
 * Holds one process-wide, mutable list of AdMob banner models, initially empty.
 */
package app.ads

import com.renmerel.trueads.admob.banner.BannerAdAdmobModel

object BannerAdCache {
    val banners = ArrayList<BannerAdAdmobModel>()
}
