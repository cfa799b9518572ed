/*
 * Shows an image center-cropped and clipped to the circular bg_circle background, and always
 * measures itself as a square.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CircleImageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

	private var customDrawable: Drawable? = null

	init {
		outlineProvider = ViewOutlineProvider.BACKGROUND
		clipToOutline = true

		setBackgroundResource(R.drawable.bg_circle)
		scaleType = ScaleType.CENTER_CROP

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CircleImageView,
            0,
            0
        )
        // The civ_src image is applied only when present; otherwise the view stays empty.
        customDrawable = a.getDrawable(R.styleable.CircleImageView_civ_src)
        a.recycle()

		customDrawable?.let {
			setImageDrawable(it)
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Square view sized to the smaller of the two available dimensions
		val size = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))

		// Spec modes are ignored, so a 300 by 200 offer yields 200 by 200, and an UNSPECIFIED spec
		// of size 0 yields 0 by 0.
		setMeasuredDimension(
			size, size
		)
	}
}
