package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * The image pager's transformation: the picture with its corners rounded by [radius] pixels.
 */
class ImageTransform(private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(output).drawRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            radius.toFloat(), radius.toFloat(), paint
        )
        // Picasso expects the source to be recycled when a new bitmap is returned.
        source.recycle()
        return output
    }

    override fun key(): String = "rounded(radius=$radius)"
}
