/*
 * Two Compose previews render RepeatingEventCardList under the app theme, with the network marked
 * available and every callback a no-op. The first uses the sample events from
 * RepeatingEventCardListPreviewProvider. The second turns each sample into a loading card.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme

class RepeatingEventCardListPreview {
    @Preview
    @Composable
    fun RepeatingEventCardListPreview() {
        // The preview's system dark-mode setting chooses the theme variant, so the same preview
        // can be checked in both light and dark.
        EBTheme(useDarkTheme = isSystemInDarkTheme()) {
            RepeatingEventCardList(
                repeatingEvents = RepeatingEventCardListPreviewProvider().getValue(),
                isNetworkAvailable = true,
                onSearchAnotherDateClick = {},
                onRetry = {},
                onRepeatingEventClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun RepeatingEventCardLoadingPreview() {
        EBTheme(useDarkTheme = isSystemInDarkTheme()) {
            RepeatingEventCardList(
                repeatingEvents = RepeatingEventCardListPreviewProvider().getValue().map {
                    // Only the startDate is kept from each sample, so the loading preview shows
                    // the same number of cards with the same dates as the loaded preview.
                    RepeatingEventCard.Loading(it.startDate)
                },
                isNetworkAvailable = true,
                onSearchAnotherDateClick = {},
                onRetry = {},
                onRepeatingEventClick = {},
            )
        }
    }
}
