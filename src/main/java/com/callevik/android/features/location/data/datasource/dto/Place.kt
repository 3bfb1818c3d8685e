/*
 * JSON shape of a place entry; every field is nullable, so absent keys yield null.
 */
package com.callevik.android.features.location.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Place(
    @Json(name = "action_performed") val actionPerformed: Boolean?,
    @Json(name = "saved_by_you") val savedByYou: Boolean?,
    val place: String?
)
