/*
 * Renders three design-time previews of MoreLikeThisCard inside EBTheme: the Loading state and two
 * Content states. The two Content states are built from MoreLikeThisCardInfo values that differ
 * only in isPromoted. The palette follows isSystemInDarkTheme, and openEvent is an empty lambda,
 * so tapping a preview card opens nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.android.theme.EBTheme

@ExcludeFromJacocoGeneratedReport
class MoreLikeThisCardPreview {

    /**
     * Loading is a single data object, so this preview needs no card info.
     */
    @Preview(name = "LoadingCard")
    @Composable
    private fun ShowLoading() {
        EBTheme(
            isDark = isSystemInDarkTheme()
        ) {
            MoreLikeThisCard(
                state = MoreLikeThisCardState.Loading,
                openEvent = {}
            )
        }
    }

    /**
     * Same info as the promoted preview except isPromoted is false, so putting the two side by
     * side shows only what promotion changes.
     */
    @Preview(name = "Card")
    @Composable
    private fun ShowContent() {
        EBTheme(
            isDark = isSystemInDarkTheme()
        ) {
            MoreLikeThisCard(
                state = MoreLikeThisCardState.Content(
                    info = MoreLikeThisCardInfo(
                        id = "",
                        title = "Title of your event (wrap up to two lines)",
                        organizerName = "Organizer Name",
                        imageUrl = "https://wallpapercave.com/wp/wp8093300.jpg",
                        isPromoted = false
                    )
                ),
                openEvent = {}
            )
        }
    }

    /**
     * Promoted variant sets isPromoted to true and keeps every other field identical.
     */
    @Preview(name = "Card > Promoted")
    @Composable
    private fun ShowContentPromoted() {
        EBTheme(
            isDark = isSystemInDarkTheme()
        ) {
            MoreLikeThisCard(
                state = MoreLikeThisCardState.Content(
                    info = MoreLikeThisCardInfo(
                        id = "",
                        title = "Title of your event (wrap up to two lines)",
                        organizerName = "Organizer Name",
                        imageUrl = "https://wallpapercave.com/wp/wp8093300.jpg",
                        isPromoted = true
                    )
                ),
                openEvent = {}
            )
        }
    }
}
