/*
 * Gson model for the bundled fallback config holding the ads_rollback items.
 */
package app.nativeads

import com.google.gson.annotations.SerializedName

internal class RollbackConfig {

    @SerializedName("ratio")
    private val ratio = 0

    @SerializedName("ads_rollback")
    val adsRollback: ArrayList<NativeAdItem> = ArrayList()
}
