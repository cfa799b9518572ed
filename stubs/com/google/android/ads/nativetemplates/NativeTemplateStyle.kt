/* Plain stand-in for the native templates' style holder (not served): the values a template applies to its views. */
package com.google.android.ads.nativetemplates

import android.graphics.Typeface
import android.graphics.drawable.Drawable

/** Styles for a native ad template; null or 0 leaves the laid-out look. */
class NativeTemplateStyle(
    val mainBackgroundColor: Drawable? = null,
    val callToActionTextTypeface: Typeface? = null,
    val callToActionTypefaceColor: Int = 0,
    val callToActionTextSize: Float = 0f,
    val callToActionBackgroundColor: Drawable? = null
)
