package com.callevik.android.marmalade.color

import androidx.compose.ui.graphics.Color

/**
 * An interactive colour with its three states: at rest, hovered and pressed (active).
 */
abstract class BasicPalette(
    val default: Color,
    val hover: Color,
    val active: Color,
)
