/*
 * Holds the color palette for a repeating-event card and picks colors by state. Callers pass
 * sold-out and selected flags and get back the matching border, primary text, day background or
 * day text color. Colors that do not depend on state are exposed directly. @Immutable tells
 * Compose that instances never change after construction.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
private class RepeatingEventCardTheme(
    val background: Color,
    private val unselectedBorder: Color,
    private val selectedBorder: Color,
    val divider: Color,
    private val primaryTextEnabled: Color,
    private val primaryTextSoldOut: Color,
    val soldOutBackground: Color,
    val secondaryText: Color,
    private val unselectedDayBackground: Color,
    private val selectedDayBackground: Color,
    private val unselectedDayText: Color,
    private val selectedDayText: Color,
    private val soldOutDayText: Color
) {

    fun primaryText(soldOut: Boolean) = if (soldOut) primaryTextSoldOut else primaryTextEnabled

    fun border(selected: Boolean) = if (selected) selectedBorder else unselectedBorder

    fun dayBackground(selected: Boolean) =
        if (selected) selectedDayBackground else unselectedDayBackground

    // Sold out takes precedence over the selection state
    fun dayText(soldOut: Boolean, selected: Boolean) = when {
        // For example, soldOut = true with selected = true returns soldOutDayText, and
        // selectedDayText is reached only when soldOut is false.
        soldOut -> soldOutDayText
        selected -> selectedDayText
        else -> unselectedDayText
    }
}
