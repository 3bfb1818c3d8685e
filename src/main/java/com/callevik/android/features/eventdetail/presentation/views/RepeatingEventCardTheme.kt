/*
 * Holds the color palette for session cards. Public fields are read directly, while the private
 * colors come in pairs reached only through selector methods. Callers pass sold-out or selected
 * flags and get back one Color, so the choice of shade stays in this class.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.ui.graphics.Color

internal class RepeatingEventCardTheme(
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
    private val soldOutDayText: Color,
) {
    /**
     * primaryText reads only soldOut and border reads only selected; neither depends on the other
     * flag.
     */
    fun primaryText(soldOut: Boolean) = if (soldOut) primaryTextSoldOut else primaryTextEnabled

    fun border(selected: Boolean) = if (selected) selectedBorder else unselectedBorder

    /**
     * Background depends only on selection, so a sold-out day keeps its selected or unselected
     * background and only dayText marks it.
     */
    fun dayBackground(selected: Boolean) =
        if (selected) selectedDayBackground else unselectedDayBackground

    // Sold-out takes precedence over the selection state
    fun dayText(
        soldOut: Boolean,
        selected: Boolean,
    ) = when {
        // Example: soldOut = true with selected = true yields soldOutDayText; selectedDayText is
        // reached only when soldOut is false.
        soldOut -> soldOutDayText
        selected -> selectedDayText
        else -> unselectedDayText
    }
}
