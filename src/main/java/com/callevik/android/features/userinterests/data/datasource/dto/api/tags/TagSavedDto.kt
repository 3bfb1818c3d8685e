/*
 * Three required fields read from JSON: two flags under snake_case keys mapped by @Json, and the
 * tag string.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagSavedDto(
    @Json(name = "action_performed") val actionPerformed: Boolean,
    val tag: String,
    @Json(name = "saved_by_you") val savedByYou: Boolean
)
