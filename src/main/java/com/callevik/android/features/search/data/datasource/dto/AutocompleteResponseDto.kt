/*
 * Holds an autocomplete response: required lists of query strings and events.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompleteResponseDto(
    val query: List<String>,
    val event: List<Event>,
)
