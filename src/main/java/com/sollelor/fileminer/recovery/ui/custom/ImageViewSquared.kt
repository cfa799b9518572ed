/*
 * Shows an image in a view with a transparent background that always measures as a 108 dp square,
 * replacing whatever size the parent's specs and the image would give.
 */
package com.sollelor.fileminer.recovery.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.AppUtils

class ImageViewSquared(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            AppUtils.dpToPx(108f),
            AppUtils.dpToPx(108f)
        )
    }

}
