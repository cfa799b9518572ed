/*
 * Draws a fixed 172 dp pie chart of up to five colored slices, each on a rectangle inset a little
 * more than the last, with sizes proportional to five counts over a total. Both buildArcs and
 * onLayout turn counts into start and sweep angles and store the resulting slices in arcs.
 * onLayout reads its counts from the App object and clears arcs first, so each layout pass
 * discards what buildArcs added. onDraw paints the slices from arcs as center-anchored wedges, but
 * only when App's lastSelection is positive; otherwise it draws a plain filled circle with the
 * empty_header text centered on it.
 */
package com.sollelor.fileminer.recovery.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import app.model.HighlightRect
import app.util.AppUtils

class CircleChart(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var blueRect = RectF()
    private var greenRect = RectF()
    private var blackRect = RectF()
    private var pinkRect = RectF()
    private var orangeRect = RectF()
    /**
     * Slices to draw, in blue, green, black, pink, orange order; only slices with a positive sweep
     * are added, so the list may hold fewer than five.
     */
    private val arcs = ArrayList<HighlightRect>()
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
     * Per-slice insets in pixels (2, 4, 6, 8 dp), applied on every side of the green, black, pink
     * and orange rectangles in onLayout.
     */
    private val insetSmall = AppUtils.dpToPxInt(2)
    private val insetMedium = AppUtils.dpToPxInt(4)
    private val insetLarge = AppUtils.dpToPxInt(6)
    private val insetXLarge = AppUtils.dpToPxInt(8)

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Treats -1 as unset: returns 1 for exactly -1f and 0 for anything else, so the five calls sum
     * to how many slices get the fixed 18° sweep.
     */
    private fun isUnset(value: Float) = if (value == -1f) 1 else 0

    /**
     * Rebuilds the slices from five counts and their total. Each unset (-1) count gets a fixed 18°
     * slice, and the rest share 360° minus those in proportion to count / fileCount. Slices follow
     * each other clockwise from 12 o'clock (270°) on the rectangles from the last onLayout. The
     * result lasts only until the next onLayout, which clears and refills arcs from App.
     */
    fun buildArcs(
        fileSelected: Float,
        sortMode: Float,
        viewMode: Float,
        lastPosition: Float,
        selectedPosition: Float,
        fileCount: Float
    ) {
        arcs.clear()
        val unknownCount =
            isUnset(fileSelected) + isUnset(sortMode) + isUnset(viewMode) + isUnset(lastPosition) + isUnset(
                selectedPosition
            )
        val unknownSweep = unknownCount * 18
        // This local width shadows the view's width and is in degrees, not pixels: 360 minus 18
        // for each unset count, e.g. 342 with one unset.
        val width = 360 - (unknownSweep)

        blueStart = 270f
        // Example with counts 10, 20, -1, 5, 5 and fileCount 40: width is 342, so blue sweeps
        // 342·10/40 = 85.5° from 270°. Green starts at 355.5° and sweeps 171°, and black starts at
        // 526.5 − 360 = 166.5° with the fixed 18°. Pink takes 184.5° for 42.75° and orange 227.25°
        // for 42.75°, ending back at 270°. The ring is full only when the known counts add up to
        // fileCount. When fileCount's integer part is 0 or less, the sweep is fileCount itself, so
        // a total of 0 gives zero sweeps and those slices are skipped below.
        blueSweep =
            if (fileSelected == -1f) 18f else if (fileCount.toInt() > 0) (width * fileSelected / fileCount) else fileCount
        greenStart = blueStart + blueSweep
        // Subtracts 360 once, and only when the sum is above 360, so a start of exactly 360 is
        // kept as it is.
        if (greenStart > 360) {
            greenStart -= 360f
        }
        greenSweep =
            if (sortMode == -1f) 18f else if (fileCount.toInt() > 0) (width * sortMode / fileCount) else fileCount

        blackStart = greenStart + greenSweep
        if (blackStart > 360) {
            blackStart -= 360f
        }
        blackSweep =
            if (viewMode == -1f) 18f else if (fileCount.toInt() > 0) (width * viewMode / fileCount) else fileCount

        pinkStart = blackStart + blackSweep
        if (pinkStart > 360) {
            pinkStart -= 360f
        }
        pinkSweep =
            if (lastPosition == -1f) 18f else if (fileCount.toInt() > 0) (width * lastPosition / fileCount) else fileCount

        orangeStart = pinkStart + pinkSweep
        if (orangeStart > 360) {
            orangeStart -= 360f
        }
        orangeSweep =
            if (selectedPosition == -1f) 18f else if (fileCount.toInt() > 0) (width * selectedPosition / fileCount) else fileCount
        // Slices with zero or negative sweep are left out, so a count of 0 adds nothing and the
        // next slice starts where that one would have.
        if (blueSweep > 0) {
            arcs.add(HighlightRect(blueRect, Color.parseColor("#462EDA"), blueStart, blueSweep))
        }
        if (greenSweep > 0) {
            arcs.add(HighlightRect(greenRect, Color.parseColor("#23BF55"), greenStart, greenSweep))
        }
        if (blackSweep > 0) {
            arcs.add(HighlightRect(blackRect, Color.parseColor("#09090C"), blackStart, blackSweep))
        }
        if (pinkSweep > 0) {
            arcs.add(HighlightRect(pinkRect, Color.parseColor("#FFA0A0"), pinkStart, pinkSweep))
        }
        if (orangeSweep > 0) {
            arcs.add(
                HighlightRect(
                    orangeRect,
                    Color.parseColor("#FF981F"),
                    orangeStart,
                    orangeSweep
                )
            )
        }
        // Only requests a redraw; onDraw still chooses between slices and the empty state from
        // App's lastSelection, not from the fileCount passed here.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fileCount = App.getApp().lastSelection
        paint.also { paint ->
            if (fileCount > 0 && arcs.isNotEmpty()) {
                // Each slice becomes a wedge: move to the center, then arcTo adds the line from
                // the center to the arc start and the arc itself, and the FILL style closes it
                // back to the center.
                arcs.indices.forEach { i ->
                    path.also { path ->
                        path.reset()
                        path.moveTo(width / 2f, height / 2f)
                        val input = arcs[i]
                        path.arcTo(input.rect, input.width, input.angle)
                        paint.color = arcs[i].color
                        canvas.drawPath(path, paint)
                    }
                }
            } else {
                // Empty state: a filled circle of radius height / 2 centered in the view, under a
                // caption from empty_header.
                paint.color = Color.parseColor("#CBD0FF")
                canvas.drawCircle(width / 2f, height / 2f, height / 2f, paint)
                // The caption is measured with its own font and size before drawing, because
                // centering needs its pixel width and height.
                val bounds = Rect()
                val string = context.getText(R.string.empty_header).toString()
                Paint().also {
                    it.isAntiAlias = true
                    it.setTypeface(ResourcesCompat.getFont(context, R.font.lato_bold))
                    it.textSize = AppUtils.dpToPxInt(12).toFloat()
                    it.color = Color.parseColor("#60789D")
                    it.getTextBounds(string, 0, string.length, bounds)
                    // These locals shadow the view's width and height, so the view size is reached
                    // through this.width and this.height below.
                    val height = bounds.height()
                    val width = bounds.width()
                    // Centers the caption: x = (viewWidth − textWidth) / 2, and the baseline sits
                    // half the text height below the middle. For example, a 120×20 px caption in a
                    // 344 px view starts at x 112 with its baseline at y 182.
                    canvas.drawText(
                        string,
                        ((this.width.toFloat() - width.toFloat()) / 2f),
                        ((this.height.toFloat() + height.toFloat()) / 2f),
                        it
                    )
                }
            }
        }
    }

    /**
     * Lint's draw-allocation warning is suppressed because five RectF objects are created here on
     * each layout pass.
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Clearing first keeps slices from piling up over repeated layout passes, and it also
        // drops any slices added by buildArcs.
        arcs.clear()
        // Rectangles follow the laid-out size: blue fills the view and each next slice is inset 2
        // dp more per side.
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

        App.getApp().apply {
            // Same order as buildArcs: image, video, document, audio, archive; the total, fileCount,
            // comes from lastSelection.
            val fileSelected: Float = lastSortMode.toFloat()
            // Each local takes the App field on its right, not the field of the same name; e.g.
            // the local viewMode reads App.lastPosition and selectedPosition reads App.fileCount.
            val sortMode: Float = this.viewMode.toFloat()
            val viewMode: Float = this@apply.lastPosition.toFloat()
            val lastPosition: Float = this@apply.selectedPosition.toFloat()
            val selectedPosition: Float = this@apply.fileCount.toFloat()
            val fileCount = lastSelection.toFloat()

            // From here the math matches buildArcs step for step, with the same -1 rule and the
            // same single wrap at 360; only the source of the counts differs, and no invalidate is
            // called here.
            val unknownCount =
                isUnset(fileSelected) + isUnset(sortMode) + isUnset(viewMode) + isUnset(lastPosition) + isUnset(
                    selectedPosition
                )
            val unknownSweep = unknownCount * 18
            val width = 360 - (unknownSweep)

            blueStart = 270f
            blueSweep =
                if (fileSelected == -1f) 18f else if (fileCount.toInt() > 0) (width * fileSelected / fileCount) else fileCount
            greenStart = blueStart + blueSweep
            if (greenStart > 360) {
                greenStart -= 360f
            }
            greenSweep =
                if (sortMode == -1f) 18f else if (fileCount.toInt() > 0) (width * sortMode / fileCount) else fileCount

            blackStart = greenStart + greenSweep
            if (blackStart > 360) {
                blackStart -= 360f
            }
            blackSweep =
                if (viewMode == -1f) 18f else if (fileCount.toInt() > 0) (width * viewMode / fileCount) else fileCount

            pinkStart = blackStart + blackSweep
            if (pinkStart > 360) {
                pinkStart -= 360f
            }
            pinkSweep =
                if (lastPosition == -1f) 18f else if (fileCount.toInt() > 0) (width * lastPosition / fileCount) else fileCount

            orangeStart = pinkStart + pinkSweep
            if (orangeStart > 360) {
                orangeStart -= 360f
            }
            orangeSweep =
                if (selectedPosition == -1f) 18f else if (fileCount.toInt() > 0) (width * selectedPosition / fileCount) else fileCount


            if (blueSweep > 0) {
                arcs.add(
                    HighlightRect(
                        blueRect,
                        Color.parseColor("#462EDA"),
                        blueStart,
                        blueSweep
                    )
                )
            }
            if (greenSweep > 0) {
                arcs.add(
                    HighlightRect(
                        greenRect,
                        Color.parseColor("#23BF55"),
                        greenStart,
                        greenSweep
                    )
                )
            }
            if (blackSweep > 0) {
                arcs.add(
                    HighlightRect(
                        blackRect,
                        Color.parseColor("#09090C"),
                        blackStart,
                        blackSweep
                    )
                )
            }
            if (pinkSweep > 0) {
                arcs.add(
                    HighlightRect(
                        pinkRect,
                        Color.parseColor("#FFA0A0"),
                        pinkStart,
                        pinkSweep
                    )
                )
            }
            if (orangeSweep > 0) {
                arcs.add(
                    HighlightRect(
                        orangeRect,
                        Color.parseColor("#FF981F"),
                        orangeStart,
                        orangeSweep
                    )
                )
            }

        }

    }

    /**
     * super.onMeasure runs first, then the result is replaced with a fixed 172 dp square
     * regardless of the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            AppUtils.dpToPxInt(172),
            AppUtils.dpToPxInt(172)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }
}
