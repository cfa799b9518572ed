/*
 * Gson model for one ad entry in the local ads JSON; missing text fields stay null, and the star
 * rating and action stay private with zero defaults.
 */
package app.ads.nativead

import com.google.gson.annotations.SerializedName

class AdItem {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("icon")
    val icon: String? = null

    @SerializedName("star")
    private var star = 0f

    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("cover")
    val cover: String? = null

    @SerializedName("action")
    private var action = 0
}
