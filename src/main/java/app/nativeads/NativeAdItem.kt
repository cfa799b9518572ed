/*
 * Gson model for one entry of the fallback ad list. Each field reads the JSON key named in its
 * annotation and stays null or zero when that key is absent.
 */
package app.nativeads

import com.google.gson.annotations.SerializedName

internal class NativeAdItem {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("icon")
    val icon: String? = null

    @SerializedName("star")
    private val star = 0f

    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("cover")
    val cover: String? = null

    @SerializedName("action")
    private val action = 0
}
