/*
 * Holds a RectF plus the color, width and angle used with it. The single constructor replaces all
 * four defaults.
 */
package app.model

import android.graphics.Color
import android.graphics.RectF

class HighlightRect {

    var rect : RectF = RectF()
    var color : Int = Color.BLUE
    var width : Float = 0f
    var angle : Float = 90f


    constructor(rectF: RectF, color: Int, width: Float,angle : Float) {
        this.rect = rectF
        this.color = color
        this.width = width
        this.angle = angle
    }


}
