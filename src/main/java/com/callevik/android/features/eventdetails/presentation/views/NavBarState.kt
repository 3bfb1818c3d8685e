package com.callevik.android.features.eventdetails.presentation.views

/**
 * Defines the state of the nav bar.
 */
sealed class NavBarState {
    /**
     * The updated state for the navigation bar.
     */
    class Content(val content: NavBarContent) : NavBarState()

    /**
     * The nav bar is in loading state.
     */
    class Loading(
        val onBackPressed: () -> Unit = {},
    ) : NavBarState()
}
