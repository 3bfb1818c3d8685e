/*
 * Wraps the required list of recent search strings under the recent_searches JSON key.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedOptions(@Json(name = "recent_searches") val recentSearches: List<String>)
