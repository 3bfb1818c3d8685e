/*
 * One batch of search results: the events, sponsored events (empty unless given), an event count,
 * and whether the list has ended.
 */
package com.callevik.android.features.search.domain.model.search_result

import com.callevik.features.ads.domain_models.PromotedEvent

data class SearchResults(
    val events: List<SearchResult>,
    val sponsoredEvents: List<PromotedEvent> = emptyList(),
    val eventCount: Int,
    val endOfList: Boolean
)
