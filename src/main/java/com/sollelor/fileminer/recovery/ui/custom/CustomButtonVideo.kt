/*
 * Draws a fixed 24 dp round video badge: a filled circle with a stroked play triangle in the
 * middle. Both shapes are built in onSizeChanged and only painted in onDraw, so before the first
 * size change both paths are empty and nothing appears.
 */
package com.sollelor.fileminer.recovery.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.util.AppUtils

class CustomButtonVideo(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var circlePath: Path
    private var playPath: Path
    private var fillPaint: Paint
    private var strokePaint: Paint

    init {
        circlePath = Path()
        playPath = Path()
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#3DFFFFFF")
            style = Paint.Style.FILL
        }

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // Round cap and join give every corner of the triangle a rounded look, including the
            // one where the stroke starts and ends without a close().
            strokeWidth = AppUtils.dpToPx(1.5f).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(circlePath, fillPaint)
        canvas.drawPath(playPath, strokePaint)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            AppUtils.dpToPxInt(24),
            AppUtils.dpToPxInt(24)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        circlePath.apply {
            reset()
            addCircle(width / 2f, height / 2f, width / 2f, Path.Direction.CCW)
            close()
        }
        // Triangle 6 dp wide and 8 dp tall around the center: a vertical left edge from (−3, −4)
        // to (−3, +4) dp, a tip at (+3, 0) dp, then a line back to the first point.
        playPath.apply {
            reset()
            moveTo(
                width / 2f - AppUtils.dpToPxInt(3),
                height / 2f - AppUtils.dpToPxInt(4)
            )
            lineTo(
                width / 2f - AppUtils.dpToPxInt(3),
                height / 2f + AppUtils.dpToPxInt(4)
            )
            lineTo(
                width / 2f + AppUtils.dpToPxInt(3),
                height / 2f
            )
            lineTo(
                width / 2f - AppUtils.dpToPxInt(3),
                height / 2f - AppUtils.dpToPxInt(4)
            )
        }
    }

}
