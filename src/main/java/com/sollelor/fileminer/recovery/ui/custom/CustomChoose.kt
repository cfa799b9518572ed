/*
 * Renders a selection marker whose look is chosen from checkReDraw on every draw; assigning
 * checkReDraw invalidates, so a toggle repaints at once. Both looks reuse one Paint and one Path,
 * resetting the path and overwriting the paint's style, color and stroke width before each shape.
 * The shadow layer set in init stays on the paint for every shape. Settings made only in the
 * checked branch, such as the corner path effect and the round join and cap, stay on the paint
 * afterwards and also apply when the ring is drawn.
 */
package com.sollelor.fileminer.recovery.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.util.AppUtils

/**
 * 40 dp selection marker (a finger's size): a filled circle with a white check when checkReDraw is
 * true, otherwise a hollow white ring.
 */
class CustomChoose(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint: Paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
        color = Color.parseColor("#462EDA")
    }
    private val path = Path()
    var checkReDraw = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        paint.setShadowLayer(
            AppUtils.dpToPx(3f).toFloat(),
            0F,
            0F,
            Color.parseColor("#4D28293D")
        )
        // A software layer is used because hardware-accelerated drawing on older Android versions
        // does not render shadow layers on shapes other than text; the blur is 3 dp with no
        // offset.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onDraw(canvas: Canvas) {
        checkReDraw.also { checkReDraw ->
            if (checkReDraw) {
                canvas.also {
                    paint.style = Paint.Style.FILL
                    paint.color = Color.parseColor("#462EDA")
                    path.also { path ->
                        path.reset()
                        // Radius is half the width minus 2 dp (18 dp at the measured 40 dp), so
                        // the filled disc ends 2 dp inside the view bounds, where part of the
                        // shadow blur can still be drawn.
                        path.addCircle(
                            width / 2f,
                            height / 2f,
                            (width / 2f) - AppUtils.dpToPx(2f),
                            Path.Direction.CCW
                        )
                        path.close()
                        it.drawPath(path, paint)
                    }
                    path.also { path ->
                        path.reset()
                        paint.also { paint ->
                            paint.style = Paint.Style.STROKE
                            paint.strokeWidth = AppUtils.dpToPxInt(2).toFloat()
                            paint.color = Color.WHITE
                            paint.strokeJoin = Paint.Join.ROUND
                            paint.strokeCap = Paint.Cap.ROUND
                            // Gives the bend of the check a 0.5 px corner radius.
                            paint.pathEffect = CornerPathEffect(0.5f)
                            // At 40 dp the check runs through (11, 20) → (16.7, 26.7) → (28, 14)
                            // dp.
                            path.moveTo(
                                width / 4f + AppUtils.dpToPxInt(1),
                                height / 2f
                            )
                            path.lineTo(
                                width / 4f + width / 6f,
                                height / 2f + height / 6f
                            )
                            path.lineTo(
                                width / 2f + width / 5f,
                                height / 4f + height / 10f
                            )
                            it.drawPath(path, paint)
                        }
                    }
                }
            } else {
                canvas?.also { canvas ->
                    path.also {
                        it.reset()
                        paint.also { paint ->
                            paint.style = Paint.Style.STROKE
                            paint.color = Color.WHITE
                            paint.strokeWidth = AppUtils.dpToPxInt(2).toFloat()
                        }
                        // Ring radius is half the width minus 4 dp (16 dp at 40 dp); with a 2 dp
                        // stroke centered on it, the ring spans 15 to 17 dp from the center.
                        it.addCircle(
                            width / 2f,
                            height / 2f,
                            (width / 2f) - AppUtils.dpToPxInt(4),
                            Path.Direction.CCW
                        )
                        canvas.drawPath(it, paint)
                    }
                }
            }
        }
        super.onDraw(canvas)
    }

    /**
     * super.onMeasure runs first, then the result is replaced with a fixed 40 dp square whatever
     * the parent's specs allow.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            AppUtils.dpToPxInt(40),
            AppUtils.dpToPxInt(40)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }

}
