/*
 * Renders the event-detail nav bar in previews in four cases: its default state, content that is
 * not favorited, content that is favorited, and a single menu item on its own.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

class NavBarPreview {
    @Preview(showBackground = true)
    @Composable
    private fun ShowNavBar() {
        // No arguments are passed, so this preview shows whatever state NavBar falls back to by
        // default.
        NavBar()
    }

    @Preview(showBackground = true)
    @Composable
    private fun ShowNavBarWithNoFavoritedEvent() {
        // NavBarContent() uses its own defaults; only the favorited preview below sets isFavorite
        // to true.
        NavBar(
            state = NavBarState.Content(NavBarContent()),
        )
    }

    @Preview(showBackground = true)
    @Composable
    private fun ShowNavBarWithFavoritedEvent() {
        NavBar(
            state = NavBarState.Content(NavBarContent(isFavorite = true)),
        )
    }

    @Preview(showBackground = true)
    @Composable
    private fun MenuItem() {
        // The trailing lambda is a no-op in this preview.
        NavBarMenuItem(
            imageVector = Icons.Filled.Share,
            drawableDescription = "Test Item",
        ) {}
    }
}
