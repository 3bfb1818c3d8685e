package com.callevik.attendee.legacy.common

/**
 * The root screens of the bottom navigation, each with the simple class name of its fragment, the
 * name the main activity knows it by (ShowNavigation.nameText).
 */
enum class RootFragmentName(val fragmentName: String) {
    SEARCH_RESULTS("SimpleSearchResultsFragment"),
    FAVORITES("FavoritesFragment"),
    FAVORITES_LOGGED_OUT("FavoritesLoggedOutStateFragment"),
    TICKETS("TicketsFragment"),
    TICKETS_LOGGED_OUT("TicketsLoggedOutStateFragment"),
}
