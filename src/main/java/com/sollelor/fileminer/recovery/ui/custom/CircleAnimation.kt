/*
 * Draws a fixed 172 dp pie of five equal 72° wedges, each in its own color and each on a circle
 * slightly smaller than the one before, so the outline steps inward around the ring. onSizeChanged
 * fills in the five bounding rectangles and the start and sweep angles, and onDraw reads them, so
 * the geometry is only right after the first size change. A wedge is drawn only while its check
 * flag is true. The flags start false, and the ValueAnimator's update listener sets all five and
 * invalidates, so nothing shows until that listener has run or a caller sets the flags.
 */
package com.sollelor.fileminer.recovery.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.util.AppUtils

class CircleAnimation(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Each flag gates one wedge in onDraw, in drawing order blue, green, black, pink, orange;
     * these are plain fields, so setting one does not request a redraw by itself.
     */
    var checkBlue = false
    var checkGreen1 = false
    var checkBlack = false
    var checkPink = false
    var checkOrange = false

    var max4: Int = 0

    /**
     * Shared by all five wedges; its style stays the default FILL, so each open center-plus-arc
     * path is filled as a closed pie slice.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for every wedge and reset before each one, so slices never accumulate in one path.
     */
    private val path = Path()
    private var blueRect = RectF()
    private var greenRect = RectF()
    private var blackRect = RectF()
    private var pinkRect = RectF()
    private var orangeRect = RectF()
    /**
     * onSizeChanged replaces all ten start and sweep values, so these starting values only matter
     * if onDraw runs before any size change.
     */
    private var blueStart = 180f
    private var greenStart = 270f
    private var blackStart = 0f
    private var pinkStart = 90f
    private var orangeStart = 90f
    private var blueSweep = 90f
    private var greenSweep = 90f
    private var blackSweep = 90f
    private var pinkSweep = 90f
    private var orangeSweep = 90f
    /**
     * Ring insets in pixels, computed once at construction: each wedge after blue shrinks its
     * rectangle by one more step (2, 4, 6 and 8 dp) on every side.
     */
    private val insetSmall = AppUtils.dpToPxInt(2)
    private val insetMedium = AppUtils.dpToPxInt(4)
    private val insetLarge = AppUtils.dpToPxInt(6)
    private val insetXLarge = AppUtils.dpToPxInt(8)

    var max = 0
    var max1 = 0
    var max2 = 0
    var max3 = 0
    var animator: ValueAnimator? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)

        // Counts 0 to 360 over 2 s with ease-in-ease-out; each update raises all five flags and
        // requests a redraw, so every wedge appears from the first frame on.
        animator = ValueAnimator.ofInt(0, 360).apply {
            duration = 2000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                checkBlue = true
                checkGreen1 = true
                checkBlack = true
                checkPink = true
                checkOrange = true

                invalidate()
            }

        }


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Walks the five wedges in a fixed order. Each branch resets the shared path and starts at
        // the view's center. arcTo then adds the straight edge from the center to the arc's start
        // and the arc itself, and the result is filled in that wedge's color.
        for (i in 0..4) {
            paint.also { paint ->
                when (i) {
                    0 -> {
                        if (checkBlue) {
                            path.also { path ->
                                path.reset()
                                path.moveTo(width / 2f, height / 2f)
                                path.arcTo(blueRect, blueStart, blueSweep)
                                paint.color = Color.parseColor("#462EDA")
                                canvas?.drawPath(path, paint)
                            }
                        }
                    }

                    1 -> {
                        if (checkGreen1) {
                            path.also { path ->
                                path.reset()
                                path.moveTo(width / 2f, height / 2f)
                                path.arcTo(greenRect, greenStart, greenSweep)
                                paint.color = Color.parseColor("#23BF55")
                                canvas?.drawPath(path, paint)
                            }
                        }
                    }

                    2 -> {
                        if (checkBlack) {
                            path.also { path ->
                                path.reset()
                                path.moveTo(width / 2f, height / 2f)
                                path.arcTo(blackRect, blackStart, blackSweep)
                                paint.color = Color.parseColor("#09090C")
                                canvas?.drawPath(path, paint)
                            }
                        }
                    }

                    3 -> {
                        if (checkPink) {
                            path.also { path ->
                                path.reset()
                                path.moveTo(width / 2f, height / 2f)
                                path.arcTo(pinkRect, pinkStart, pinkSweep)
                                paint.color = Color.parseColor("#FFA0A0")
                                canvas?.drawPath(path, paint)
                            }
                        }
                    }

                    4 -> {
                        if (checkOrange) {
                            path.also { path ->
                                path.reset()
                                path.moveTo(width / 2f, height / 2f)
                                path.arcTo(orangeRect, orangeStart, orangeSweep)
                                paint.color = Color.parseColor("#FF981F")
                                canvas?.drawPath(path, paint)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * super.onMeasure runs first, then its result is replaced with a fixed 172 dp square whatever
     * the parent's measure specs allow.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            AppUtils.dpToPxInt(172),
            AppUtils.dpToPxInt(172)
        )
    }

    /**
     * All five rectangles are derived from the current size. For example, at 344 px square with 2
     * px per dp, blue spans 0..344 px, green 4..340 px and orange 16..328 px, so the radii step
     * down 172, 168, 164, 160, 156 px.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blueRect =
            RectF(0f, 0f, width.toFloat(), height.toFloat())
        greenRect = RectF(
            insetSmall.toFloat(),
            insetSmall.toFloat(),
            width.toFloat() - insetSmall,
            height.toFloat() - insetSmall
        )
        blackRect = RectF(
            insetMedium.toFloat(),
            insetMedium.toFloat(),
            width.toFloat() - insetMedium,
            height.toFloat() - insetMedium
        )
        pinkRect = RectF(
            insetLarge.toFloat(),
            insetLarge.toFloat(),
            width.toFloat() - insetLarge,
            height.toFloat() - insetLarge
        )
        orangeRect = RectF(
            insetXLarge.toFloat(),
            insetXLarge.toFloat(),
            width.toFloat() - insetXLarge,
            height.toFloat() - insetXLarge
        )

        // Angles run clockwise from 3 o'clock, so 270° is 12 o'clock. Blue covers 270–342°, green
        // 342–414° (through 54°), black 54–126°, pink 126–198° and orange 198–270°: five 72°
        // wedges that meet exactly and close the circle.
        blueStart = 270f
        greenStart = 342f
        blackStart = 54f
        pinkStart = 126f
        orangeStart = 198f
        blueSweep = 72f
        greenSweep = 72f
        blackSweep = 72f
        pinkSweep = 72f
        orangeSweep = 72f
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
