package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The venue of a search result: only its name is read. */
@JsonClass(generateAdapter = true)
data class PrimaryVenue(
    @Json(name = "name") val name: String,
)
