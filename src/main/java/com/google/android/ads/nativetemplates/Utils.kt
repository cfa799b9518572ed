/*
 * Translates between the TYPE_ADS_NATIVE codes and template layout ids in both directions, with
 * one pair of mappings for AdMob layouts and one for AppLovin layouts. Layout-to-type results feed
 * TemplateViewApplovin.typeAds, and type-to-layout picks a template from a code. A value that
 * matches no branch falls back to a default, so every function returns a usable id. It also looks
 * up resource ids by name.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.content.res.Resources

object Utils {

    /**
     * Codes 1 to 8, one per template shape; code 3 is the small-button template.
     */
    const val TYPE_ADS_NATIVE_1 = 1
    const val TYPE_ADS_NATIVE_2 = 2
    const val TYPE_ADS_NATIVE_3 = 3
    const val TYPE_ADS_NATIVE_4 = 4
    const val TYPE_ADS_NATIVE_5 = 5
    const val TYPE_ADS_NATIVE_6 = 6
    const val TYPE_ADS_NATIVE_7 = 7
    const val TYPE_ADS_NATIVE_8 = 8

    /**
     * Code 3 has no branch of its own: it and any unknown code such as 0 or 9 get the small-button
     * default.
     */
    fun getLayoutIdFromType(type: Int): Int {
        var layout = R.layout.admob_native_layout_small_button
        when (type) {
            TYPE_ADS_NATIVE_1 -> {
                layout = R.layout.admob_native_layout_big_button
            }

            TYPE_ADS_NATIVE_2 -> {
                layout = R.layout.admob_native_layout_big_button_2
            }

            TYPE_ADS_NATIVE_4 -> {
                layout = R.layout.admob_native_layout_small_button_circle
            }

            TYPE_ADS_NATIVE_5 -> {
                layout = R.layout.admob_native_layout_vertical
            }

            TYPE_ADS_NATIVE_6 -> {
                layout = R.layout.gnt_admob_native_layout_no_media_1
            }

            TYPE_ADS_NATIVE_7 -> {
                layout = R.layout.gnt_admob_native_layout_no_media_2
            }

            TYPE_ADS_NATIVE_8 -> {
                layout = R.layout.gnt_admob_native_layout_no_media_3
            }
        }

        return layout
    }

    /**
     * Same mapping for AppLovin layouts, e.g. code 5 gives applovin_native_layout_vertical and
     * code 3 or an unknown code gives the small button.
     */
    fun getLayoutIdFromTypeApplovin(type: Int): Int {
        var layout = R.layout.applovin_native_layout_small_button
        when (type) {
            TYPE_ADS_NATIVE_1 -> {
                layout = R.layout.applovin_native_layout_big_button
            }

            TYPE_ADS_NATIVE_2 -> {
                layout = R.layout.applovin_native_layout_big_button_2
            }

            TYPE_ADS_NATIVE_4 -> {
                layout = R.layout.applovin_native_layout_small_button_circle
            }

            TYPE_ADS_NATIVE_5 -> {
                layout = R.layout.applovin_native_layout_vertical
            }

            TYPE_ADS_NATIVE_6 -> {
                layout = R.layout.gnt_applovin_native_layout_no_media_1
            }

            TYPE_ADS_NATIVE_7 -> {
                layout = R.layout.gnt_applovin_native_layout_no_media_2
            }

            TYPE_ADS_NATIVE_8 -> {
                layout = R.layout.gnt_applovin_native_layout_no_media_3
            }
        }

        return layout
    }

    /**
     * Inverse of getLayoutIdFromType for the eight AdMob layouts; any other layout id, AppLovin
     * ones included, gives TYPE_ADS_NATIVE_1.
     */
    fun getTypeFromLayout(layout: Int): Int {
        var type = TYPE_ADS_NATIVE_1
        when (layout) {
            R.layout.admob_native_layout_big_button -> {
                type = TYPE_ADS_NATIVE_1
            }

            R.layout.admob_native_layout_big_button_2 -> {
                type = TYPE_ADS_NATIVE_2
            }

            R.layout.admob_native_layout_small_button -> {
                type = TYPE_ADS_NATIVE_3
            }

            R.layout.admob_native_layout_small_button_circle -> {
                type = TYPE_ADS_NATIVE_4
            }

            R.layout.admob_native_layout_vertical -> {
                type = TYPE_ADS_NATIVE_5
            }

            R.layout.gnt_admob_native_layout_no_media_1 -> {
                type = TYPE_ADS_NATIVE_6
            }

            R.layout.gnt_admob_native_layout_no_media_2 -> {
                type = TYPE_ADS_NATIVE_7
            }

            R.layout.gnt_admob_native_layout_no_media_3 -> {
                type = TYPE_ADS_NATIVE_8
            }
        }
        return type
    }

    /**
     * For codes 1 to 8, getTypeFromLayoutApplovin(getLayoutIdFromTypeApplovin(t)) returns t, while
     * an unknown code such as 0 comes back as 3; an unknown layout gives TYPE_ADS_NATIVE_1.
     */
    fun getTypeFromLayoutApplovin(layout: Int): Int {
        var type = TYPE_ADS_NATIVE_1
        when (layout) {
            R.layout.applovin_native_layout_big_button -> {
                type = TYPE_ADS_NATIVE_1
            }

            R.layout.applovin_native_layout_big_button_2 -> {
                type = TYPE_ADS_NATIVE_2
            }

            R.layout.applovin_native_layout_small_button -> {
                type = TYPE_ADS_NATIVE_3
            }

            R.layout.applovin_native_layout_small_button_circle -> {
                type = TYPE_ADS_NATIVE_4
            }

            R.layout.applovin_native_layout_vertical -> {
                type = TYPE_ADS_NATIVE_5
            }

            R.layout.gnt_applovin_native_layout_no_media_1 -> {
                type = TYPE_ADS_NATIVE_6
            }

            R.layout.gnt_applovin_native_layout_no_media_2 -> {
                type = TYPE_ADS_NATIVE_7
            }

            R.layout.gnt_applovin_native_layout_no_media_3 -> {
                type = TYPE_ADS_NATIVE_8
            }
        }
        return type
    }

    /**
     * Extension on Context declared inside this object, so callers need the object in scope; a
     * null name throws, and a name not found gives 0 from getIdentifier.
     */
    fun Context.resIdByName(name: String?, resType: String): Int {
        if (name == null) throw Resources.NotFoundException()
        return resources.getIdentifier(name, resType, packageName)
    }
}
