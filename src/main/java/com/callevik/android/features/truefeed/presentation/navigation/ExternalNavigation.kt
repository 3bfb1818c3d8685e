package com.callevik.android.features.truefeed.presentation.navigation

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.android.shared.presentation.listener.TrueFeedRefreshListener

/**
 * Provides navigation methods for navigating out from the feature to access external public features.
 */
interface ExternalNavigation {

    /**
     * Opens location selection; it takes no arguments and returns nothing, so any chosen location
     * must come back by another path.
     */
    fun locationSelectionRoute()
    /**
     * Each route takes only an id; the destination is left to look up the rest itself.
     */
    fun eventDetailRoute(eventId: String)
    fun organizerDetailRoute(organizerId: String)

    /**
     * Navigation to collection detail page
     *
     * @param collectionID The Collection ID
     */
    fun navigateToCollection(collectionID: String)

    /**
     * Navigates to the user interest screen.
     *
     * @param trueFeedRefreshListener will get notified when interests are saved.
     */
    fun navigateToUserInterests(trueFeedRefreshListener: TrueFeedRefreshListener)

    /**
     * Navigates to the user interest screen, after login page is completed.
     *
     * @param trueFeedRefreshListener will get notified when interests are saved.
     */
    fun navigateToLogInThenToUserInterests(trueFeedRefreshListener: TrueFeedRefreshListener)

    /**
     * Navigates to the view more events page
     *
     * @param params search parameters for the view more screen to fetch events
     * @param startOnSearchBar whether to focus the search bar when the screen opens
     */

    fun viewMoreEventsRoute(params: SearchParams, startOnSearchBar: Boolean)
}
