/*
 * Gives a view rounded corners without clipping, by installing a foreground drawable that paints
 * the corner areas outside a rounded rectangle in one solid colour. The result looks rounded only
 * where that colour matches what lies behind the view.
 */
package com.callevik.android.ui.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Rounds the view's [topCorners] and/or [bottomCorners] by painting, over its content, the parts
 * of those corners outside a [backgroundCornerRadius] (pixels) arc in [cornerColor], the colour of
 * what lies behind the view.
 */
fun View.setRoundedForeground(cornerColor: Int, backgroundCornerRadius: Int, topCorners: Boolean, bottomCorners: Boolean) {
    foreground = RoundedCornersDrawable(cornerColor, backgroundCornerRadius.toFloat(), topCorners, bottomCorners)
}

private class RoundedCornersDrawable(
    color: Int,
    private val radius: Float,
    private val top: Boolean,
    private val bottom: Boolean,
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        val top = if (top) radius else 0f
        val bottom = if (bottom) radius else 0f
        val corners = Path().apply {
            addRect(rect, Path.Direction.CW)
            // The radii array holds x,y pairs clockwise from the top left, so the first four
            // values round both top corners and the last four both bottom ones; a side that is
            // switched off gets radius 0 and stays square.
            addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CCW)
            // Even-odd filling leaves empty the area covered by both the rectangle and the rounded
            // rectangle, so only the slivers outside the arcs are painted.
            fillType = Path.FillType.EVEN_ODD
        }
        // Drawn as a foreground, this lands over the view's content, covering whatever sits in
        // those corners.
        canvas.drawPath(corners, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
