/*
 * A Picasso transformation that centers the source on a square as wide as its larger side, fills
 * the uncovered area with the background color, then clips that square to a circle with a thin
 * light-gray outline. The source and the intermediate bitmap are both recycled, and only the
 * circular output is returned.
 */
package com.callevik.legacy.components.transforms

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

class CircleTransformation(private val backgroundColor: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // Example: a 200x100 source gives size 200, dx 0 and dy -50, so the source is drawn 50
        // pixels down, with background bands above and below.
        val size = source.width.coerceAtLeast(source.height)
        if (size == 0) { return source }

        val dx = (source.width - size) / 2
        val dy = (source.height - size) / 2

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val paint = Paint().apply{ isAntiAlias = true }
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)
        canvas.drawBitmap(source, -dx.toFloat(), -dy.toFloat(), paint)
        source.recycle()

        // Create the output bitmap
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val newCanvas = Canvas(output)
        val r = size.toFloat() / 2

        val fill = Paint().apply {
            this.isAntiAlias = true
            this.color = backgroundColor
        }
        newCanvas.drawCircle(r, r, r, fill)

        val mask = Paint().apply {
            this.isAntiAlias = true; this.shader = BitmapShader(
                    bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        newCanvas.drawCircle(r, r, r, mask)

        val border = Paint().apply {
            this.color = Color.LTGRAY; this.style = Paint.Style.STROKE; this.isAntiAlias = true
            strokeWidth = 2f
        }
        newCanvas.drawCircle(r, r, r, border)

        bitmap.recycle()

        return output
    }

    /**
     * The color is part of the key so that results for different backgrounds are cached
     * separately.
     */
    override fun key(): String {
        return "organizer_image_circle $backgroundColor"
    }

}
