package com.callevik.attendee.search.utils

/**
 * Helper to list only [DestinationEvent] suggestions.
 */
val List<SearchSuggestion>.events: List<SearchSuggestion.Event> get() = filterIsInstance<SearchSuggestion.Event>()

/**
 * Helper to list only [SearchKeyword] suggestions.
 */
val List<SearchSuggestion>.keywords: List<SearchSuggestion.Keyword> get() = filterIsInstance<SearchSuggestion.Keyword>()
