/*
 * Passes default, hover and active to BasicPalette and adds a Surface colour.
 */
package com.callevik.android.marmalade.color

import androidx.compose.ui.graphics.Color

abstract class WithSurface(
    default: Color,
    hover: Color,
    active: Color,
    val Surface: Color,
) : BasicPalette(default, hover, active)
