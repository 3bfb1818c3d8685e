/*
 * Draws a circular placeholder into an ImageView and picks a stable default drawable for an
 * organizer id. A border-colored disc is painted first, then a slightly smaller fill-colored disc
 * over it, which leaves a thin ring. When a fallback drawable is given, it is tinted and drawn in
 * the middle. If the bitmap cannot be allocated, the error is reported and the view keeps whatever
 * it showed before.
 */
package com.callevik.android.ui.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.app.ui.R

private val defaultImages = arrayOf(
    R.drawable.ic_supercrop1_48dp,
    R.drawable.ic_supercrop2_48dp,
    R.drawable.ic_supercrop3_48dp
)

/**
 * The placeholder of an organizer without an image, picked by the sum of the id's character
 * codes, so the same organizer always shows the same one.
 */
@DrawableRes
fun getDefaultOrganizerImage(id: String): Int = defaultImages[id.sumOf { it.code } % defaultImages.size]

fun ImageView.drawFallback(
    size: Int,
    fillColor: Int,
    fallbackImage: Int,
    imageTint: Int,
    borderColor: Int,
    develytics: Develytics
) {
    val pullInFactor = 0.96666664f
    // Halving with a shift rounds odd sizes down, so 121 gives a radius of 60.
    val outerRadius = (size shr 1).toFloat()
    // The inner disc covers all but a thin outer ring; for size 120, 60 × 0.96666664 is just under
    // 58 and truncates to 57, leaving a 3 px border.
    val innerRadius = (outerRadius * pullInFactor).toInt()

    val bitmap: Bitmap
    try {
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    } catch (outOfMemory: OutOfMemoryError) {
        System.gc()
        develytics.trackError(
            Error.Rendering(
                "ImageView.drawFallback.createBitmap",
                Feature.DesignSystem,
                "drawFallback caught OOM: $outOfMemory",
                outOfMemory
            )
        )
        // Returning here leaves the ImageView's current image untouched.
        return
    }

    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.isAntiAlias = true

    paint.color = borderColor
    canvas.drawCircle(outerRadius, outerRadius, outerRadius, paint)

    paint.color = fillColor
    canvas.drawCircle(outerRadius, outerRadius, innerRadius.toFloat(), paint)

    if (fallbackImage != 0) {
        val drawableFacet = ContextCompat.getDrawable(context, fallbackImage)!!
        val drawableFacetWrap = DrawableCompat.wrap(drawableFacet)
        DrawableCompat.setTint(drawableFacetWrap, imageTint)
        val sizeAdjustFactor = 0.3f
        // Insets the drawable by 30% of the size on every side; for size 48, the bounds run from
        // 14 to 33 in both directions.
        val topBottomRightLeft = (size * sizeAdjustFactor).toInt()
        val bottomRight = (size * (1 - sizeAdjustFactor)).toInt()
        drawableFacetWrap.setBounds(
            topBottomRightLeft, topBottomRightLeft, bottomRight, bottomRight
        )
        drawableFacetWrap.draw(canvas)
    }

    setImageBitmap(bitmap)
}
