/*
 * Previews single session cards in separate states, each under @PreviewLightDark and EBTheme
 * driven by the system dark-theme flag. The SessionDetail previews reuse one Monday, April 7,
 * 9:00am session. Each changes only one thing: nothing, isSelected, soldOut or showYear, so their
 * renders can be compared directly. LoadingSession and SessionListMoreOptions are called with no
 * arguments.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.theme.EBTheme

internal class RepeatingEventCardPreview {
    @PreviewLightDark
    @Composable
    fun LoadingRepeatingEventCardPreview() {
        EBTheme(isSystemInDarkTheme()) {
            LoadingSession()
        }
    }

    @PreviewLightDark
    @Composable
    fun AvailableRepeatingEventCardPreview() {
        EBTheme(isSystemInDarkTheme()) {
            // This is the baseline. The session keeps its defaults, soldOut and showYear false,
            // and SessionDetail gets no selection argument.
            SessionDetail(
                RepeatingEventSession(
                    "2024",
                    "Monday",
                    "April",
                    "7",
                    "9:00am Pacific Time",
                ),
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun SelectedRepeatingEventCardPreview() {
        EBTheme(isSystemInDarkTheme()) {
            // Selection is passed to SessionDetail as its own argument, while the session data is
            // identical to the baseline preview.
            SessionDetail(
                RepeatingEventSession(
                    "2024",
                    "Monday",
                    "April",
                    "7",
                    "9:00am Pacific Time",
                ),
                isSelected = true,
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun SoldOutRepeatingEventCardPreview() {
        EBTheme(isSystemInDarkTheme()) {
            // Sold-out is a property of the session itself, not a SessionDetail argument like
            // isSelected.
            SessionDetail(
                RepeatingEventSession(
                    "2024",
                    "Monday",
                    "April",
                    "7",
                    "9:00am Pacific Time",
                    soldOut = true,
                ),
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun YearIncludedRepeatingEventCardPreview() {
        EBTheme(isSystemInDarkTheme()) {
            // With showYear the session's month getter yields "April • 2024" instead of "April";
            // hierarchyDate is unchanged.
            SessionDetail(
                RepeatingEventSession(
                    "2024",
                    "Monday",
                    "April",
                    "7",
                    "9:00am Pacific Time",
                    showYear = true,
                ),
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun MoreOptionsRepeatingEventCardPreview() {
        EBTheme(isSystemInDarkTheme()) {
            SessionListMoreOptions()
        }
    }
}
