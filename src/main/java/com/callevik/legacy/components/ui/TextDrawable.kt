/*
 * Wraps one string as a Drawable whose size is measured from the text at construction. The Paint
 * is configured once with typeface, colour and size, and both width and height are measured from
 * it. init sets the bounds to that size, and draw places the text at the bounds' top-left.
 */
package com.callevik.legacy.components.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import kotlin.math.ceil

/**
 * A drawable that draws a short text (a field's prefix or suffix) in the given typeface, colour
 * and size (px), sized to the text.
 */
class TextDrawable(
    private val text: String,
    typeface: Typeface?,
    @ColorInt color: Int,
    textSize: Float,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        this.color = color
        this.textSize = textSize
        textAlign = Paint.Align.LEFT
    }

    private val width = ceil(paint.measureText(text)).toInt()
    /**
     * ascent is negative, so descent minus ascent is the full line height. For example, ascent
     * -30.2 and descent 7.9 give 38.1, rounded up to 39.
     */
    private val height = ceil(paint.fontMetrics.let { it.descent - it.ascent }).toInt()

    init {
        setBounds(0, 0, width, height)
    }

    override fun draw(canvas: Canvas) {
        // Moving down by -ascent puts the glyph tops at bounds.top: with top 0 and ascent -30.2,
        // the baseline is 30.2.
        val baseline = bounds.top - paint.fontMetrics.ascent
        canvas.drawText(text, bounds.left.toFloat(), baseline, paint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
