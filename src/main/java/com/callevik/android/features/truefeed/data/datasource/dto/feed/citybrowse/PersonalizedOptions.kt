/*
 * Wraps a required list of recent search strings, read and written under the JSON key
 * recent_searches.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedOptions(
    @Json(name = "recent_searches")
    val recentSearches: List<String>,
)
