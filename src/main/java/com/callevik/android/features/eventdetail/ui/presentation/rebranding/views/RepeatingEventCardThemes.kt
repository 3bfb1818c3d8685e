/*
 * Maps each repeating-event card state to its colours. Each of the three objects wraps a
 * composable lambda that builds a RepeatingEventCardTheme from MarmaladeTheme semantic colours.
 * Because the colours are read inside that lambda, theme must be invoked during composition, and
 * the colours come from the current Marmalade theme at that point.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.callevik.android.marmalade.MarmaladeTheme

/**
 * theme is a lambda, not a stored value, so each call builds a new RepeatingEventCardTheme.
 */
sealed class RepeatingEventCardThemes(val theme: @Composable () -> RepeatingEventCardTheme) {
    /**
     * Available uses the raised background for both background and border, so the border does not
     * show against the card.
     */
    data object Available: RepeatingEventCardThemes(
        @Composable {
            RepeatingEventCardTheme(
                background = MarmaladeTheme.semanticColors.core.background.raised,
                border = MarmaladeTheme.semanticColors.core.background.raised,
                primaryText = MarmaladeTheme.semanticColors.core.foreground.base,
                primaryTextBackground = Color.Transparent,
                secondaryText = MarmaladeTheme.semanticColors.core.foreground.tertiary,
                dayText = MarmaladeTheme.semanticColors.core.foreground.base,
                dayBackground = MarmaladeTheme.semanticColors.core.background.base
            )
        }
    )
    /**
     * Selected differs from Available only in border, dayText and dayBackground: the border and
     * day background use the action colour, and the day text uses the inverse foreground.
     */
    data object Selected: RepeatingEventCardThemes(
        @Composable {
            RepeatingEventCardTheme(
                background = MarmaladeTheme.semanticColors.core.background.raised,
                border = MarmaladeTheme.semanticColors.core.action.base,
                primaryText = MarmaladeTheme.semanticColors.core.foreground.base,
                primaryTextBackground = Color.Transparent,
                secondaryText = MarmaladeTheme.semanticColors.core.foreground.tertiary,
                dayText = MarmaladeTheme.semanticColors.inverse.foreground.base,
                dayBackground = MarmaladeTheme.semanticColors.core.action.base
            )
        }
    )
    /**
     * SoldOut matches Available except for primaryTextBackground, which is the sunken background
     * instead of transparent.
     */
    data object SoldOut: RepeatingEventCardThemes(
        @Composable {
            RepeatingEventCardTheme(
                background = MarmaladeTheme.semanticColors.core.background.raised,
                border = MarmaladeTheme.semanticColors.core.background.raised,
                primaryText = MarmaladeTheme.semanticColors.core.foreground.base,
                primaryTextBackground = MarmaladeTheme.semanticColors.core.background.sunken,
                secondaryText = MarmaladeTheme.semanticColors.core.foreground.tertiary,
                dayText = MarmaladeTheme.semanticColors.core.foreground.base,
                dayBackground = MarmaladeTheme.semanticColors.core.background.base
            )
        }
    )
}
