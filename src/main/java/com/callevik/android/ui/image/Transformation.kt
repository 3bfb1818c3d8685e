/*
 * Image transformations as data; Circle holds a hex border colour and pixel width.
 */
package com.callevik.android.ui.image

import com.callevik.android.language.core.color.Color

sealed class Transformation {
    data class Circle(val borderColor: Color.Hex, val borderWidthPixels: Int) : Transformation()
}
