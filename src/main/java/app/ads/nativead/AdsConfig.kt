/*
 * Gson model for the local ads JSON: a ratio plus the ads_rollback list of AdItem entries.
 */
package app.ads.nativead

import com.google.gson.annotations.SerializedName

class AdsConfig {
    @SerializedName("ratio")
    private var adRatio = 0

    @SerializedName("ads_rollback")
    val adsRollback = ArrayList<AdItem>()
}
