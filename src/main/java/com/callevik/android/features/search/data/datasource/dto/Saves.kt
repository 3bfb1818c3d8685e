/*
 * Carries the single required flag that the JSON key "saved_by_you" maps to.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Saves(
    @Json(name = "saved_by_you") val savedByYou: Boolean,
)
