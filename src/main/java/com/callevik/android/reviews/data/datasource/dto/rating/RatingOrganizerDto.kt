package com.callevik.android.reviews.data.datasource.dto.rating

import com.squareup.moshi.JsonClass

/**
 * The organizer a rating summary belongs to; only its name is read.
 */
@JsonClass(generateAdapter = true)
data class RatingOrganizerDto(val name: String)
