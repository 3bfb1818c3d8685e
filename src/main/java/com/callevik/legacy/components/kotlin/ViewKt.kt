package com.callevik.legacy.components.kotlin

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.math.roundToInt

/**
 * Util Fun to draw an Icon inside a Circle
 */
fun Context.drawIconInCircle(
    @DrawableRes iconRes: Int,
    backgroundColor: Int,
    iconColor: Int
): Bitmap {
    // This will be the icon to be drawn inside the circle
    val icon = ContextCompat.getDrawable(this, iconRes) as BitmapDrawable

    // Define the desired size of the canvas
    val density = resources.displayMetrics.density
    // 48dp square canvas; at density 2.0 it is 96 px.
    val canvasSize = (48 * density).roundToInt()

    // Create a bitmap with the defined size
    // canvas will be used to draw things on bitmap
    val canvasBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(canvasBitmap)
    val paint = Paint()

    // Set the paint properties
    paint.apply {
        color = backgroundColor // Set color of the bg circle
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // Find the center point of canvas
    val centerPointX = canvas.width / 2
    // Integer division, so for an odd size the center falls half a pixel up and left.
    val centerPointY = canvas.height / 2

    // Draw a circle at the center of the canvas
    canvas.drawCircle(centerPointX.toFloat(), centerPointY.toFloat(), 22 * density, paint)

    // Find the top left point
    val leftPoint = (canvas.width - icon.intrinsicWidth) / 2

    // Draw the icon inside circle
    paint.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(icon.bitmap, leftPoint.toFloat(), leftPoint.toFloat(), paint)

    return canvasBitmap
}

/**
 * Util function to round to corners of an View element with [radius].
 */
fun View.roundCorners(radius: Float = 4 * resources.displayMetrics.density) {
    // Without clipping, the outline only shapes the shadow and does not round the drawn content.
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        // Reads the size at outline time, so the corners follow later size changes.
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * Converts a density-independent (dp) value to pixels based on the screen density.
 *
 * @param dp (Int)     The dp value to convert to pixels.
 * @return             The converted pixel value as a float.
 */
fun View.dpToPx(dp: Int): Float = dp * context.resources.displayMetrics.density

/**
 * Walks the ContextWrapper chain until a LifecycleOwner is found. It is null when the chain ends
 * at a context that is not a wrapper.
 */
val View.lifecycleOwner: LifecycleOwner?
    get() {
        var currentContext: Context? = context
        while (currentContext != null && currentContext !is LifecycleOwner) {
            currentContext = (currentContext as? ContextWrapper)?.baseContext
        }

        return currentContext as? LifecycleOwner
    }
