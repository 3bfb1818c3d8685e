@file:JvmName("TextAppearanceUtilKt")

package com.callevik.legacy.components.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.annotation.StyleRes

/**
 * Generate a [Typeface] base on the font specified by the given [resId]
 */
fun Context.getStyledTypeface(@StyleRes resId : Int) : Typeface {
    val attrs = getTextAppearanceAttributes(this, resId)

    // Throws if the cache yields null, for example when the font fails to load.
    return TypeFaceCache.getTypeface(this, attrs[android.R.attr.fontFamily] as Int)!!
}

/**
 * Set a text appearance to a paint, based on a Resource ID of a style that has the
 * [android.R.attr.textSize] and [android.R.attr.fontFamily] values.
 */
fun Paint.setTextAppearance(context: Context, @StyleRes resId: Int) {
    val attrs = getTextAppearanceAttributes(context, resId)

    // A style without textSize gives -1 here, not a fallback size.
    textSize = attrs[android.R.attr.textSize] as Float
    // Any font ID the cache doesn't recognise, including the -1 default, resolves to the regular
    // face.
    typeface = TypeFaceCache.getTypeface(context, attrs[android.R.attr.fontFamily] as Int)
}

/**
 * Extract [android.R.attr.textSize] and [android.R.attr.fontFamily] from
 * the give style resource.
 *
 * The result is a map with keys as the R reference of the
 * type of attribute and the values as properly typed attribute value.
 *
 * @return The resulting map
 */
@SuppressLint("ResourceType")
private fun getTextAppearanceAttributes(context: Context, resourceId: Int): Map<Int, Any> {
    val ta = context.obtainStyledAttributes(
        resourceId, intArrayOf(
            android.R.attr.textSize,
            android.R.attr.fontFamily
        )
    )

    // Index 0 matches textSize's position in the requested array; the -1 default converts to
    // -1.0f.
    val textSize = ta.getDimensionPixelSize(0, -1).toFloat()
    val typeface = ta.getResourceId(1, -1)

    // Recycled only after both values are read; reading the TypedArray afterwards is invalid.
    ta.recycle()

    return mapOf(
        android.R.attr.textSize to textSize,
        android.R.attr.fontFamily to typeface
    )
}
