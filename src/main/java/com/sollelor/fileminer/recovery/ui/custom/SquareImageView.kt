package com.sollelor.fileminer.recovery.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both dimensions get the same value, measuredWidth, so height follows width;
        // heightMeasureSpec is ignored.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

}
