/*
 * Wraps the formats array of a JSON response as a list of FormatDto.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormatsResponse(
    val formats: List<FormatDto>
)
