/*
 * Holds a latitude and longitude pair that Moshi reads from JSON.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonClass

/**
 * Both coordinates are required, so a missing or null one fails parsing.
 */
@JsonClass(generateAdapter = true)
data class CityBrowseLocationDto(
	val latitude: Double,
	val longitude: Double,
)
