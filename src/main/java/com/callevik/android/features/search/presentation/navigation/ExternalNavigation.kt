/*
 * Declares the navigation targets that lead out of the search feature: event detail, location
 * picking and a web view for buying tickets.
 */
package com.callevik.android.features.search.presentation.navigation

interface ExternalNavigation {
    fun navigateToDetailRoute(eventId: String)
    fun navigateToSelectLocationScreen()
    fun navigateToWebviewScreen(eventName: String, ticketsUrl: String)
}
