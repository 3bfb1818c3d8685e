package com.callevik.android.features.eventdetail.ui.presentation.views

/**
 * Sealed so a when over the nav bar state must handle both Loading and Content.
 */
sealed class NavBarState {
    /**
     * The nav bar while loading, with only a back action.
     */
    class Loading(
        val onBackPressed: () -> Unit = {},
    ) : NavBarState()

    /**
     * The nav bar showing the given [content].
     */
    class Content(
        val content: NavBarContent,
    ) : NavBarState()
}
