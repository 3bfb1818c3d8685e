/*
 * Implements the search feature's ExternalNavigation by delegating each call to the matching
 * command and passing its arguments through unchanged. The commands open the screen and record the
 * use case event.
 */
package com.callevik.attendee.legacy.bindings.search

import com.callevik.android.features.search.presentation.navigation.ExternalNavigation
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToRoute
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToSearchLocation
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToWebview

class ExternalNavigationImpl(
    private val navigateToSearchLocation: NavigateToSearchLocation,
    private val navigateToRoute: NavigateToRoute,
    private val navigateToWebview: NavigateToWebview
) : ExternalNavigation {

    override fun navigateToSelectLocationScreen() {
        navigateToSearchLocation.invoke()
    }

    override fun navigateToDetailRoute(eventId: String) {
        navigateToRoute.invoke(eventId)
    }

    override fun navigateToWebviewScreen(eventName: String, ticketsUrl: String) {
        // Argument order matters here: the event name becomes the web view title, and ticketsUrl
        // becomes its URL.
        navigateToWebview.invoke(eventName, ticketsUrl)
    }
}
