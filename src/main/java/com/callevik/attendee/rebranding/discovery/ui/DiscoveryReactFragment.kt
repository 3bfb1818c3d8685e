/*
 * Runs the React component named Discovery, with props copied from the fragment's arguments under
 * the same key constants that screenBuilder writes, so renaming a key on one side silently drops
 * that value.
 */
package com.callevik.attendee.rebranding.discovery.ui

import android.os.Bundle
import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * The discovery tab (home feed and search results), written in React Native. A deep link can open
 * it on search results, for a location, a query and filters.
 */
@AndroidEntryPoint(ReactNavigationScreenFragment::class)
class DiscoveryReactFragment : Hilt_DiscoveryReactFragment() {

    override val mainComponentName: String
        get() = "Discovery"

    override val props: Bundle
        get() = super.props.apply {
            // Without arguments the fresh Bundle from super.props stays empty, so even
            // isRebrandingEnabled is absent; with arguments, a missing flag reads false for search
            // results and true for rebranding, and a missing string is passed on as null.
            val arguments = arguments ?: return@apply
            putBoolean(IS_SEARCH_RESULTS, arguments.getBoolean(IS_SEARCH_RESULTS))
            putString(LOCATION_SLUG, arguments.getString(LOCATION_SLUG))
            putString(QUERY, arguments.getString(QUERY))
            putString(FILTERS_QUERY, arguments.getString(FILTERS_QUERY))
            // Filters are copied only when present, so no null bundle is put.
            arguments.getBundle(FILTERS)?.let { putBundle(FILTERS, it) }
            putBoolean(IS_REBRANDING_ENABLED, arguments.getBoolean(IS_REBRANDING_ENABLED, true))
        }

    companion object {
        private const val IS_SEARCH_RESULTS = "isSearchResults"
        private const val LOCATION_SLUG = "locationSlug"
        private const val QUERY = "query"
        private const val FILTERS_QUERY = "filtersQuery"
        private const val FILTERS = "filters"
        /**
         * Internal because DiscoveryNavigationBuilder puts this key from outside the class.
         */
        internal const val IS_REBRANDING_ENABLED = "isRebrandingEnabled"

        /**
         * The analytics category follows isSearchResults, SEARCH when true and HOME_FEED
         * otherwise; filtersBundle is added only when non-null.
         */
        fun screenBuilder(
            isSearchResults: Boolean = false,
            locationSlug: String? = null,
            query: String? = null,
            filtersQuery: String? = null,
            filtersBundle: Bundle? = null,
        ): ScreenBuilder = ScreenBuilder(DiscoveryReactFragment::class.java)
            .setAnalyticsCategory(if (isSearchResults) AnalyticsCategory.SEARCH else AnalyticsCategory.HOME_FEED)
            .putExtra(IS_SEARCH_RESULTS, isSearchResults)
            .putExtra(LOCATION_SLUG, locationSlug)
            .putExtra(QUERY, query)
            .putExtra(FILTERS_QUERY, filtersQuery)
            .apply { filtersBundle?.let { putExtra(FILTERS, it) } }
    }
}
