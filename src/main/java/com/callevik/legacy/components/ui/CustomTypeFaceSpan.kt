/*
 * Applies a fixed typeface to a span of text. Bold or italic that the old paint style had but the
 * new typeface lacks is simulated; for example, an old style of BOLD_ITALIC (3) with a new style
 * of ITALIC (2) gives 3 and not 2 = 1, so fake bold is turned on.
 */
package com.callevik.legacy.components.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypeFaceSpan(
    family: String,
    private val newType: Typeface
) : TypefaceSpan(family) {

    private fun applyCustomTypeFace(paint: Paint, typeFace: Typeface?) {
        typeFace ?: return

        val oldStyle = paint.typeface?.style ?: 0
        val oldIsFake = oldStyle and typeFace.style.inv()
        if (oldIsFake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (oldIsFake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeFace
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
