package com.callevik.android.marmalade.color

import androidx.compose.ui.graphics.Color

/**
 * A swatch as the palette previews show it: the colour, its token (semantic) name and the primitive
 * swatch it maps to.
 */
data class ColorInfo(
    val color: Color,
    val semantic: String,
    val name: String,
)
