/*
 * Converts a dp length to whole pixels, dropping any fraction via toInt.
 */
package com.callevik.android.ui.utilities

import android.content.Context
import android.util.TypedValue

fun Float.fromDPToPixels(context: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    context.resources.displayMetrics
).toInt()
