/*
 * Maps each root screen to the simple class name of the fragment that shows it, so a screen can be
 * matched by that string. Favorites and tickets each have a separate logged-out entry that points
 * at a different fragment.
 */
package com.callevik.attendee.common

import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.feed.FeedFragment
import com.callevik.attendee.search.SimpleSearchResultsFragment
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.attendee.ticket.TicketsLoggedOutStateFragment
import com.callevik.attendee.user.UserMenuFragment

enum class RootFragmentName(val fragmentName: String) {
    /**
     * simpleName drops the package, so two fragment classes with the same simple name would give
     * the same string.
     */
    FEED(FeedFragment::class.java.simpleName),
    SEARCH_RESULTS(
        SimpleSearchResultsFragment::class.java.simpleName
    ),
    FAVORITES(
        FavoritesFragment::class.java.simpleName
    ),
    FAVORITES_LOGGED_OUT(
        FavoritesLoggedOutStateFragment::class.java.simpleName
    ),
    TICKETS(
        TicketsFragment::class.java.simpleName
    ),
    TICKETS_LOGGED_OUT(
        TicketsLoggedOutStateFragment::class.java.simpleName
    ),

    USER_PROFILE(
        UserMenuFragment::class.java.simpleName
    )
}
