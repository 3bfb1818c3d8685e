/*
 * Converts the rating transfer object into the domain Rating.
 */
@file:JvmName("RatingKt")

package com.callevik.attendee.event.models

import com.callevik.models.destination.RatingDto

fun RatingDto.toDomain() = Rating(
    rating = rating,
    totalCount = totalCount.display
)
