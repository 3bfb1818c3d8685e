/*
 * The response body, holding the list of saved places.
 */
package com.callevik.android.features.location.data.datasource.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveLocationResponseDto(
    val places: List<Place>
)
