/*
 * Renders the nav bar in Compose previews for its default arguments, content with and without a
 * favorited event, and a lone menu item.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Private preview functions are only invoked by tooling, so the code has no callers.
 */
@Suppress("unused")
class NavBarPreview {

    @Preview
    @Composable
    private fun ShowNavBar() {
        NavBar()
    }

    @Preview
    @Composable
    private fun ShowNavBarWithNoFavoritedEvent() {
        // Keeps NavBarContent defaults, unlike the next preview that sets isFavorited.
        NavBar(state = NavBarState.Content(NavBarContent()))
    }

    @Preview
    @Composable
    private fun ShowNavBarWithFavoritedEvent() {
        NavBar(state = NavBarState.Content(NavBarContent(isFavorited = true)))
    }

    @Preview
    @Composable
    private fun MenuItem() {
        // The trailing empty lambda gives the previewed item a no-op action.
        NavBarMenuItem(Icons.Filled.Share, "Test Item") {}
    }
}
