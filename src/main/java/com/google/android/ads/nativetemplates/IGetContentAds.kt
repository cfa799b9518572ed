/*
 * Exposes the child views of a native ad layout; each getter may return null when that view is
 * absent.
 */
package com.google.android.ads.nativetemplates

import android.view.View

interface IGetContentAds {
    fun getAdvertiser(): View?
    fun getBtCallToAction(): View?
    fun getIconView(): View?
    fun getOptionView(): View?
    fun getTvAds(): View?
    fun getTvBody(): View?
    fun getTvHeadline(): View?
}
