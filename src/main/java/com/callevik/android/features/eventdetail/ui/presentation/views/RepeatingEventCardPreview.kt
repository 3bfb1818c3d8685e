/*
 * Renders one design-time preview for each visual state of RepeatingEventCard: loading, an
 * available session, that same session selected, sold out, a session showing its year, and the
 * more-options variant. Each preview passes only the arguments for its own state and leaves the
 * rest at the card's defaults. All of them run inside EBTheme, which follows the system dark-mode
 * setting, on a fixed background color.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class RepeatingEventCardPreview {

    @Preview(
        heightDp = 428,
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
    )
    @Composable
    fun LoadingRepeatingEventCardPreview() = EBTheme(isSystemInDarkTheme()) {
        RepeatingEventCard(isLoading = true)
    }

    @Preview(
        heightDp = 428,
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
    )
    @Composable
    fun AvailableRepeatingEventCardPreview() = EBTheme(isSystemInDarkTheme()) {
        RepeatingEventCard(session = sessions.first())
    }

    @Preview(
        heightDp = 428,
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
    )
    @Composable
    fun SelectedRepeatingEventCardPreview() = EBTheme(isSystemInDarkTheme()) {
        RepeatingEventCard(session = sessions.first(), isSelected = true)
    }

    @Preview(
        heightDp = 428,
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
    )
    @Composable
    fun SoldOutRepeatingEventCardPreview() = EBTheme(isSystemInDarkTheme()) {
        // Every other session field keeps its constructor default, so this preview differs from
        // the default session only in the sold-out state.
        RepeatingEventCard(session = RepeatingEventSession(soldOut = true))
    }

    @Preview(
        heightDp = 428,
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
    )
    @Composable
    fun YearIncludedRepeatingEventCardPreview() = EBTheme(isSystemInDarkTheme()) {
        // showYear changes the session's month label to month, bullet and year, which with the
        // defaults reads "April • 2024".
        RepeatingEventCard(session = RepeatingEventSession(showYear = true))
    }

    @Preview(
        heightDp = 428,
        showBackground = true,
        backgroundColor = 0xFFFFFFFF
    )
    @Composable
    fun MoreOptionsRepeatingEventCardPreview() = EBTheme(isSystemInDarkTheme()) {
        RepeatingEventCard(moreOptionsClicked = {}, allowMoreOptions = true)
    }
}
