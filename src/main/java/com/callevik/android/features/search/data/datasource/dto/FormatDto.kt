/*
 * Holds one format entry from JSON and maps it to an EventType search filter.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormatDto(
    val id: String,
    @Json(name = "short_name")
    val shortName: String,
    @Json(name = "short_name_localized")
    val shortNameLocalized: String
) {
    /**
     * Arguments are positional: localized name, short name, false, then id, so they must follow
     * EventType's parameter order.
     */
    internal fun toDomain() = SearchFilters.SearchFilter.EventType(
        shortNameLocalized,
        shortName,
        false,
        id
    )
}
