/*
 * Picks which search screen to open by reading the new-search feature flag on every call. The two
 * builders and the class-name property each check the flag on their own, so a flag change between
 * calls can give different answers. When the flag is on, every entry point leads to SearchFragment
 * and passes along no search arguments except, in one case, fromDeepLink.
 */
package com.callevik.attendee.search

import android.content.Context
import android.os.Bundle
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.common.analytics.GACategory
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled

/**
 * Chooses between the new search screen and the older search results screens,
 * depending on the new search feature flag.
 */
object SearchFragmentFactory {

    fun isNewSearchEnabled(): Boolean {
        return featureFlagEnabled(SplitIoFeatureKey.ENABLE_NEW_SEARCH)
    }

    fun screenBuilder(
        searchParameters: SearchParameters,
        locationSlug: String? = null,
        fromDeepLink: Boolean = false,
    ): ScreenBuilder {
        // With the flag on, searchParameters and locationSlug are not used; only fromDeepLink
        // reaches the new screen.
        return if (isNewSearchEnabled()) {
            SearchFragment.screenBuilder(fromDeepLink)
        } else {
            SimpleSearchResultsFragment.screenBuilder(
                searchParameters,
                locationSlug,
                fromDeepLink,
            )
        }
    }

    fun searchResultsEventsScreenBuilder(
        context: Context,
        gaCategory: GACategory,
        uriParams: Bundle?,
    ): ScreenBuilder {
        return if (isNewSearchEnabled()) {
            // The new screen always gets fromDeepLink = false here, and context, gaCategory and
            // uriParams are ignored.
            SearchFragment.screenBuilder(fromDeepLink = false)
        } else {
            // This legacy builder throws IllegalArgumentException when uriParams is null or empty.
            SearchResultsEventsFragment.screenBuilder(context, gaCategory, uriParams)
        }
    }

    /**
     * @return Name of the Java class.
     */
    val javaClassSimpleName: String
        get() =
            if (isNewSearchEnabled()) {
                SearchFragment::class.java.simpleName
            } else {
                // The flag-off name is SimpleSearchResultsFragment, matching screenBuilder rather
                // than searchResultsEventsScreenBuilder.
                SimpleSearchResultsFragment::class.java.simpleName
            }
}
