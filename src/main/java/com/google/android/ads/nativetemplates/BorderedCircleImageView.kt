/*
 * Draws a circular image framed by a colored ring. Its own background is a mutated copy of
 * bg_circle tinted with the border color, and padding equal to the border width insets a
 * CircleImageView child so the ring shows around it. All values come from XML attributes read once
 * in init, and nothing here changes them later.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

class BorderedCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var borderSize = 0
    private var borderColor = Color.GRAY

    private var imageDrawable: Drawable? = null

    private lateinit var circleImageView: CircleImageView

    init {
        // Clipping to the background outline keeps the child inside the circle shape.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.BorderedCircleImageView,
            0,
            0
        )
        // Defaults to 0, so without the attribute there is no padding and no visible ring.
        borderSize = a.getDimensionPixelSize(R.styleable.BorderedCircleImageView_bciv_border_size, 0)
        borderColor = a.getColor(R.styleable.BorderedCircleImageView_bciv_border_color, borderColor)
        imageDrawable = a.getDrawable(R.styleable.BorderedCircleImageView_bciv_src)
        a.recycle()

        background = getBackgroundDrawable()
        // With a 4px border the child is inset 4px on every side, leaving a 4px band of the tinted
        // background.
        setPadding(borderSize, borderSize, borderSize, borderSize)

        circleImageView = getCircleImageView()
        imageDrawable?.let {
            circleImageView.setImageDrawable(it)
        }
        addView(circleImageView)
    }

    private fun getBackgroundDrawable(): Drawable {
        // mutate gives this view its own drawable state, so setColor does not recolor other users
        // of bg_circle; the cast requires the resource to be a GradientDrawable.
        return context.getDrawable(R.drawable.bg_circle)!!.let { drawable ->
            drawable.mutate().also {
                (it as GradientDrawable).setColor(borderColor)
            }
        }
    }

    private fun getCircleImageView(): CircleImageView {
        return CircleImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }
}
