/*
 * Turns a Discovery request, made of a search flag, a location slug, a keyword query and filters,
 * into navigation. The invoke operator wraps one screen builder from createScreenBuilder in a
 * ScreenBuilderNavigation deep link action. createScreenBuilder passes all five values unchanged
 * to DiscoveryReactFragment.screenBuilder. It keeps no state, so one injected instance can be
 * called any number of times.
 */
package com.callevik.attendee.rebranding.discovery.ui.deeplink

import android.os.Bundle
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class OpenDiscovery @Inject constructor() {

    /**
     * An entry point of going to Discovery screen along with optional filters and keywords to be
     * selected automatically.
     */
    operator fun invoke(
        isSearchResults: Boolean,
        locationSlug: String?,
        query: String?,
        filtersQuery: String?,
        filtersBundle: Bundle?
    ): DeepLinkAction {
        // The list holds exactly one builder, the Discovery screen.
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                createScreenBuilder(
                    isSearchResults = isSearchResults,
                    locationSlug = locationSlug,
                    query = query,
                    filtersQuery = filtersQuery,
                    filtersBundle = filtersBundle
                )
            )
        )
    }

    /**
     * Also callable on its own where a ScreenBuilder is needed rather than a DeepLinkAction; null
     * arguments pass through as they are.
     */
    fun createScreenBuilder(
        isSearchResults: Boolean,
        locationSlug: String?,
        query: String?,
        filtersQuery: String?,
        filtersBundle: Bundle?
    ): ScreenBuilder = DiscoveryReactFragment.screenBuilder(
        isSearchResults = isSearchResults,
        locationSlug = locationSlug,
        query = query,
        filtersQuery = filtersQuery,
        filtersBundle = filtersBundle
    )
}
