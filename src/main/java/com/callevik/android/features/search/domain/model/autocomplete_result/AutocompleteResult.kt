/*
 * Holds autocomplete output, the event results and the suggested query strings, each kept private
 * and handed back as the same list by its getter.
 */
package com.callevik.android.features.search.domain.model.autocomplete_result

import com.callevik.android.features.search.domain.model.search_result.SearchResult

class AutocompleteResult(
    private val events: List<SearchResult>,
    private val suggestedQueries: List<String>,
) {

    fun getEvents(): List<SearchResult> {
        return events
    }

    fun getSuggestedQueries(): List<String> {
        return suggestedQueries
    }
}
