/*
 * Wraps either a search keyword or a destination event as one suggestion type.
 */
package com.callevik.attendee.legacy.search.utils

import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.search.SearchKeyword

sealed class SearchSuggestion {
    class Keyword(val keyword: SearchKeyword) : SearchSuggestion()
    class Event(val event: DestinationEvent) : SearchSuggestion()
}
