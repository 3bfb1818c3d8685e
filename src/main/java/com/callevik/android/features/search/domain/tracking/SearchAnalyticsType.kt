/*
 * Defines the closed set of search tracking cases, each carrying only the data it reports; because
 * the class is sealed, a when over it can be exhaustive.
 */
package com.callevik.android.features.search.domain.tracking

import com.callevik.android.features.search.domain.model.search_filter.SearchFilters

sealed class SearchAnalyticsType {

    /**
     * isPopularEvent is the same kind of flag that SearchCategory takes to choose its name.
     */
    class EventInteraction(
        val eventId: String,
        val isPopularEvent: Boolean,
    ) : SearchAnalyticsType()

    class QuickFilterSelection(
        val searchFilterLabel: String,
        val searchFilterTag: String,
    ) : SearchAnalyticsType()

    class SearchResultReceived(
        val searchFilters: SearchFilters,
    ) : SearchAnalyticsType()

    class SearchSubmission(
        val searchQuery: String,
    ) : SearchAnalyticsType()

    /**
     * SearchFiltersTap carries no data, so it is a single data object.
     */
    data object SearchFiltersTap : SearchAnalyticsType()
}
