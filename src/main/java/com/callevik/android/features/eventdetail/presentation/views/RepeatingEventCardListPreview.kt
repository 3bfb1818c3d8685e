/*
 * Declares two Compose previews for the session list. Each is rendered in light and dark variants
 * by @PreviewLightDark and wrapped in EBTheme with the system dark-theme flag. One passes
 * SessionList three fixed sessions, all with showYear set. The other renders
 * ShimmeringRepeatingEventCardList with no arguments.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.theme.EBTheme

internal class RepeatingEventCardListPreview {
    @PreviewLightDark
    @Composable
    fun RepeatingEventCardListPreview() {
        // isSystemInDarkTheme() follows the uiMode that @PreviewLightDark sets for each variant,
        // so the light and dark renders each get a matching theme flag.
        EBTheme(isSystemInDarkTheme()) {
            // Every session sets showYear, so each month label carries its year, for example "June
            // • 2023" for the third entry via RepeatingEventSession.month.
            SessionList(
                sessions =
                    listOf(
                        RepeatingEventSession(
                            "2024",
                            "Monday",
                            "April",
                            "7",
                            "9:00am Pacific Time",
                            showYear = true,
                        ),
                        RepeatingEventSession(
                            "2024",
                            "Tuesday",
                            "May",
                            "8",
                            "10:00am Pacific Time",
                            showYear = true,
                        ),
                        RepeatingEventSession(
                            "2023",
                            "Wednesday",
                            "June",
                            "9",
                            "11:00am Pacific Time",
                            showYear = true,
                        ),
                    ),
                visible = 0,
            )
        }
    }

    @PreviewLightDark
    @Composable
    fun RepeatingEventCardLoadingPreview() {
        EBTheme(isSystemInDarkTheme()) {
            ShimmeringRepeatingEventCardList()
        }
    }
}
