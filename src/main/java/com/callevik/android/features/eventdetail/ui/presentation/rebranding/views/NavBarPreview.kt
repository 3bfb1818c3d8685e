/*
 * Compose previews of the event detail nav bar in light and dark variants. Each preview builds its
 * own remembered list state, scaffold state and back-pressed flag inside MarmaladeTheme. It then
 * packs them with a title and an image-loading flag into an EventDetailsViewState and passes that
 * to RebrandingDetailsNavBar. The three previews vary only the title and the isFavorite flag, so
 * any layout difference between them comes from those two inputs.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.marmalade.MarmaladeTheme

class NavBarPreview {
    @Composable
    @PreviewLightDark
    private fun ShowNavBar() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            // Remembered states must be created inside the composable so they survive
            // recomposition, which is why they are built here rather than as class fields.
            val listState = rememberLazyListState()
            val scaffoldState: ScaffoldState = rememberScaffoldState()
            // Nothing in the preview writes to backPressed, so it stays false for the whole
            // preview.
            var backPressed by remember { mutableStateOf(false) }
            val imageLoading = false

            // Bundles the remembered states with fixed values; imageLoading is false, so the nav
            // bar is drawn as if the hero image has finished loading.
            val eventData = EventDetailsViewState(
                listState = listState,
                scaffoldState = scaffoldState,
                title = "Sample Event",
                backPressed = backPressed,
                imageLoading = imageLoading,
            )

            RebrandingDetailsNavBar(eventData = eventData, isFavorite = false)
        }
    }

    @Composable
    @PreviewLightDark
    private fun ShowNavBarWithNoFavoritedEvent() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            val listState = rememberLazyListState()
            val scaffoldState: ScaffoldState = rememberScaffoldState()
            var backPressed by remember { mutableStateOf(false) }
            val imageLoading = false

            // The title is empty here, so this preview shows the bar with no title text next to a
            // non-favorited state.
            val eventData = EventDetailsViewState(
                listState = listState,
                scaffoldState = scaffoldState,
                title = "",
                backPressed = backPressed,
                imageLoading = imageLoading,
            )

            RebrandingDetailsNavBar(eventData = eventData, isFavorite = false)
        }
    }

    @Composable
    @PreviewLightDark
    private fun ShowNavBarWithFavoritedEvent() {
        MarmaladeTheme(
            darkTheme = isSystemInDarkTheme(),
        ) {
            val listState = rememberLazyListState()
            val scaffoldState: ScaffoldState = rememberScaffoldState()
            var backPressed by remember { mutableStateOf(false) }
            val imageLoading = false

            val eventData = EventDetailsViewState(
                listState = listState,
                scaffoldState = scaffoldState,
                title = "Sample Event",
                backPressed = backPressed,
                imageLoading = imageLoading,
            )

            // Same inputs as ShowNavBar except isFavorite is true, so comparing the two isolates
            // the favorited appearance.
            RebrandingDetailsNavBar(eventData = eventData, isFavorite = true)
        }
    }
}
