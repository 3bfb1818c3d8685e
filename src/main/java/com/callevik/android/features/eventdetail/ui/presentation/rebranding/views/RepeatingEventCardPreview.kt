/*
 * Renders RebrandingSessionCard in each SessionState variant as Compose previews: loading,
 * available, selected, sold out, dated content with a year, a more-options label and invalid.
 * Every preview wraps the card in MarmaladeTheme driven by isSystemInDarkTheme, so each one
 * follows the preview's dark-mode setting. The available and selected previews share one Content
 * value, so they differ only in the selection flag and their caption.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.typography.MarmaladeBodySmall

class RepeatingEventCardPreview {

    /**
     * Shared by the available and selected previews. The two trailing false arguments are
     * positional, so which Content parameters they set depends on the order of that constructor's
     * parameters.
     */
    private val session = SessionState.Content(
        year = "2024",
        dayOfWeekText = "Sunday",
        monthText = "April",
        dayOfMonthText = "7",
        timeText = "12:00pm",
        false,
        false,
    )

    @Composable
    @Preview(showBackground = true, heightDp = 100)
    fun LoadingRepeatingEventCardPreview() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            // Passing null for onSessionClicked gives the card no click callback in this state.
            RebrandingSessionCard(
                session = SessionState.Loading,
                isSelected = false,
                onSessionClicked = null,
            )
        }
    }

    @Composable
    @Preview(showBackground = true)
    fun AvailableRepeatingEventCardPreview() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                MarmaladeBodySmall("Available Day", color = Color.Black)
                // Only session is passed, so the card's own default values decide selection and
                // click handling in this preview.
                RebrandingSessionCard(
                    session = session,
                )
            }
        }
    }

    @Composable
    @Preview(showBackground = true)
    fun SelectedRepeatingEventCardPreview() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                MarmaladeBodySmall("Selected Day", color = Color.Black)
                RebrandingSessionCard(
                    session = session,
                    isSelected = true,
                )
            }
        }
    }

    @Composable
    @Preview(showBackground = true)
    fun SoldOutRepeatingEventCardPreview() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            RebrandingSessionCard(
                session = SessionState.SoldOut,
                isSelected = false,
                onSessionClicked = null,
            )
        }
    }

    @Composable
    @Preview(showBackground = true)
    fun YearIncludedRepeatingEventCardPreview() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            RebrandingSessionCard(
                session = SessionState.Content(
                    year = "2025",
                    dayOfWeekText = "Sunday",
                    monthText = "January",
                    dayOfMonthText = "12",
                    timeText = "6:00pm",
                    includeYear = true,
                ),
                isSelected = false,
                onSessionClicked = null,
            )
        }
    }

    @Composable
    @Preview(showBackground = true)
    fun MoreOptionsRepeatingEventCardPreview() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            RebrandingSessionCard(
                session = SessionState.MoreOptions(label = "More Repeating Dates"),
                isSelected = false,
                onSessionClicked = null,
            )
        }
    }

    @Composable
    @Preview(showBackground = true)
    fun ErrorCardPreview() {
        MarmaladeTheme(isSystemInDarkTheme()) {
            RebrandingSessionCard(
                session = SessionState.Invalid,
                isSelected = false,
                onSessionClicked = null,
            )
        }
    }
}
