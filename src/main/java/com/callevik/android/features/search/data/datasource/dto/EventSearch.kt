/*
 * Request body for an event search. aggs, pageSize, personalizedEvents and topMatch are required
 * and non-null, and every other filter is nullable. The @Json names give the wire keys that
 * EventSearchJsonAdapter reads and writes.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSearch(
  val aggs: List<String>,
  val dates: List<String>?,
  @Json(name = "date_range") val dateRange: DateRange?,
  val places: List<String>?,
  val tags: List<String>?,
  val price: String?,
  val sort: String?,
  val languages: List<String>?,
  @Json(name = "q") val query: String?,
  @Json(name = "page_size") val pageSize: Int,
  @Json(name = "continuation") val continuation: String?,
  @Json(name = "client_timezone") val clientTimezone: String?,
  @Json(name = "online_events_only") val onlineEventsOnly: Boolean?,
  @Json(name = "personalized_events") val personalizedEvents: Boolean,
  @Json(name = "top_match") val topMatch: Boolean
)
