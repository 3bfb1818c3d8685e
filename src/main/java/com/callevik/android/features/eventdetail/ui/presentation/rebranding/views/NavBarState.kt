/*
 * Models the navigation bar in three states, each carrying a title that is read inside
 * composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable

sealed class NavBarState(
    val title: @Composable () -> String,
) {

    class Content(
        title: @Composable () -> String,
        val isFavorite: Boolean,
        val onLikePressed: () -> Unit,
    ) : NavBarState(title)

    /**
     * Accepts favorite and like values but keeps them private, so only Content exposes them to
     * callers.
     */
    class Empty(
        title: @Composable () -> String = { "" },
        private val isFavorite: Boolean = false,
        private val onLikePressed: () -> Unit = {},
    ) : NavBarState(title)

    class Loading : NavBarState({ "" })
}
