/*
 * List extensions that pull out one kind of search suggestion.
 */
@file:JvmName("SearchSuggestionKt")

package com.callevik.attendee.legacy.search.utils

/**
 * Keeps list order; empty when no such items exist.
 */
val List<SearchSuggestion>.events: List<SearchSuggestion.Event>
    get() {
        return this.filterIsInstance<SearchSuggestion.Event>()
    }

val List<SearchSuggestion>.keywords: List<SearchSuggestion.Keyword>
    get() {
        return this.filterIsInstance<SearchSuggestion.Keyword>()
    }
