/*
 * One page of event search results, converted to the domain SearchResults. Each Event maps to its
 * domain form, a null continuation marks the last page, and a null objectCount counts as 0.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.domain.model.search_result.SearchResults
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Events(
  @Json(name = "pagination") val pagination: Pagination,
  @Json(name = "results") val results: List<Event>
) {
  internal fun toDomain() =
    SearchResults(
      events = results.map { it.toDomain() },
      endOfList = pagination.continuation == null,
      eventCount = pagination.objectCount ?: 0
    )
}
