/*
 * Shapes each image Picasso loads: transform draws the source into a new square bitmap, and key
 * tells Picasso's cache which transformation made it. The source is recycled, so callers keep only
 * the returned bitmap.
 */
package com.callevik.android.ui.image.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the image to its centred circle and draws a ring of [borderColor], [borderWidth] pixels
 * wide, along the edge.
 */
class CircleWithBorderTransformation(
    private val borderColor: Int,
    private val borderWidth: Int,
) : Transformation {

    /**
     * The square's side is the shorter edge: a 200×120 source gives a 120×120 output.
     */
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // An empty bitmap is returned unchanged, since a zero-sized bitmap cannot be created.
        if (size == 0) return source

        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val radius = size / 2f
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            // centres the source on the square: the longer side is cropped
            setLocalMatrix(android.graphics.Matrix().apply {
                // For 200×120 this shifts by −40, 0, so source columns 40 to 159 fill the square.
                setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f)
            })
        }
        canvas.drawCircle(radius, radius, radius, Paint().apply { isAntiAlias = true; this.shader = shader })
        if (borderWidth > 0) {
            val border = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth.toFloat()
            }
            // A stroke is centred on its path, so taking half the width off the radius keeps the
            // whole ring inside the bitmap.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        }
        source.recycle()
        return output
    }

    /**
     * The key holds both settings, so rings of another colour or width are cached apart.
     */
    override fun key(): String = "circle_with_border $borderColor $borderWidth"
}
