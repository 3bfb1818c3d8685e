/*
 * Previews MoreLikeThisCard inside EBTheme in the Compose preview pane, once in its loading state
 * and once with sample content, using the system dark-mode setting.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.presentation.DateInfo
import com.callevik.android.features.eventdetails.presentation.TicketingInfoUi
import com.callevik.android.theme.EBTheme

class MoreLikeThisCardPreview {
    @Preview
    @Composable
    private fun ShowLoading() {
        // Loading carries no MoreLikeThisCardInfo, so no sample data is needed.
        EBTheme(isSystemInDarkTheme()) { MoreLikeThisCard(state = MoreLikeThisCardState.Loading) }
    }

    /**
     * DateInfo gets a preformatted date string with isCurrentWeek set, and Organizer gets 0L as
     * its first argument plus only a name.
     */
    @Preview
    @Composable
    private fun ShowContent() {
        EBTheme(isSystemInDarkTheme()) {
            // Only the required fields are set, so isFavorite stays false and every callback is a
            // no-op.
            MoreLikeThisCard(
                state = MoreLikeThisCardState.Content(
                    info = MoreLikeThisCardInfo(
                        image = "https://cdn.sample.example/images/square_default.jpg",
                        schedule = DateInfo("Fri, May 26, 2023 8:00 AM", isCurrentWeek = true),
                        title = "Sample title",
                        organizer = Organizer(0L, organizerName = "SampleOrg"),
                        followers = 35,
                        pricing = TicketingInfoUi(listPrice = "From $10.00")
                    )
                )
            )
        }
    }
}
