/*
 * Bundles the query values for fetching a series' sessions, keeping only the time filter's string
 * form.
 */
package com.callevik.android.features.eventdetail.data.dto

import java.util.Locale

class EventSessionsParams(
  val seriesId: String,
  timeFilter: TimeFilter = TimeFilter.INCOMING,
  val nextPage: Map<String, String> = emptyMap(),
  val pageSize: Int = 100,
  val localeLang: String = Locale.getDefault().toLanguageTag(),
) {
  val filter: String = timeFilter.filter
}
