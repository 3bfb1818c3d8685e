package com.callevik.android.ui.image

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View

/**
 * Sets [view]'s background to a rectangle inset by [inset] pixels on every side, its corners
 * rounded clockwise from the top left by the given radii (pixels): filled with [fillColor] when
 * [filled], else only outlined in [strokeColor].
 */
fun setRoundedBackground(
    view: View,
    fillColor: Int,
    strokeColor: Int,
    inset: Float,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float,
    filled: Boolean,
) {
    val shape = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        if (filled) {
            setColor(fillColor)
        } else {
            setStroke((view.resources.displayMetrics.density).toInt().coerceAtLeast(1), strokeColor)
        }
    }
    view.background = InsetDrawable(shape, inset.toInt())
}
