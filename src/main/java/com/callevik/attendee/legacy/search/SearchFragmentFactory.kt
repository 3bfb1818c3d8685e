/*
 * Picks the search screen to build based on the new-search feature flag. Each method calls
 * isNewSearchEnabled itself, and nothing here caches its result. Callers get a ScreenBuilder for
 * either the new SearchFragment or one of the legacy result fragments.
 */
package com.callevik.attendee.legacy.search

import android.content.Context
import android.os.Bundle
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled

object SearchFragmentFactory {

    /**
     * Reads ENABLE_NEW_SEARCH through featureFlagEnabled on every call.
     */
    fun isNewSearchEnabled(): Boolean {
        return featureFlagEnabled(SplitIoFeatureKey.ENABLE_NEW_SEARCH)
    }

    fun screenBuilder(
        searchParameters: SearchParameters,
        locationSlug: String? = null,
        fromDeepLink: Boolean = false,
        startOnSearchBar: Boolean = false
    ): ScreenBuilder {
        return when {
            isNewSearchEnabled() -> {
                // The new screen takes only the two booleans, so searchParameters and locationSlug
                // are not passed on this path.
                SearchFragment.screenBuilder(startOnSearchBar, fromDeepLink)
            }

            else -> {
                // The legacy screen gets the parameters, slug and deep-link flag, but not
                // startOnSearchBar.
                SimpleSearchResultsFragment.screenBuilder(
                    searchParameters,
                    locationSlug,
                    fromDeepLink,
                )
            }
        }
    }

    fun searchResultsEventsScreenBuilder(
        context: Context,
        analyticsCategory: AnalyticsCategory,
        uriParams: Bundle?
    ): ScreenBuilder {
        return when {
            isNewSearchEnabled() -> {
                // Both booleans are fixed to false, and context, analyticsCategory and uriParams
                // go unused when the flag is on.
                SearchFragment.screenBuilder(false, false)
            }

            else -> {
                SearchResultsEventsFragment.screenBuilder(context, analyticsCategory, uriParams)
            }
        }
    }

    /**
     * Returns a fixed name that follows the same flag check as screenBuilder; with the flag off it
     * is always SimpleSearchResultsFragment.
     */
    fun getJavaClassSimpleName(): String {
        return when {
            isNewSearchEnabled() -> "SearchFragment"
            else -> "SimpleSearchResultsFragment"
        }
    }
}
