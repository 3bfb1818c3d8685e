/*
 * Holds the seven colours one repeating-event card state uses, built by RepeatingEventCardThemes.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.ui.graphics.Color

class RepeatingEventCardTheme(
    val background: Color,
    val border: Color,
    val primaryText: Color,
    val primaryTextBackground: Color,
    val secondaryText: Color,
    val dayText: Color,
    val dayBackground: Color
)
