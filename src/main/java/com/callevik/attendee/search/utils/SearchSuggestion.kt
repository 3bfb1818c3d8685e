package com.callevik.attendee.search.utils

import com.callevik.models.destination.DestinationEvent
import com.callevik.models.search.SearchKeyword

/**
 * Base type for a single search suggestion.
 */
sealed class SearchSuggestion {
    /**
     * SearchSuggestion for holding a [SearchKeyword] result
     */
    class Keyword(val keyword: SearchKeyword) : SearchSuggestion()
    /**
     * SearchSuggestion for holding a [DestinationEvent] result
     */
    class Event(val event: DestinationEvent) : SearchSuggestion()
}
