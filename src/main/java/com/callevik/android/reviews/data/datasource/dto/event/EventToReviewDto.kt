package com.callevik.android.reviews.data.datasource.dto.event

import com.callevik.android.reviews.domain.model.event.EventToReview
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so a response missing any of them fails parsing instead of producing a
 * partial event.
 */
@JsonClass(generateAdapter = true)
data class EventToReviewDto(
    val id: String,
    val name: String,
    val description: String,
    @Json(name = "is_online") val isOnline: Boolean,
    @Json(name = "start_date") val date: EventDateDto,
    val image: ImageResourceDto,
    @Json(name = "order_id") val orderId: String,
    val organizer: OrganizerDto
) {
    fun toDomain() = EventToReview(
        id = id,
        name = name,
        description = description,
        isOnline = isOnline,
        date = date.toDomain(),
        image = image.toDomain(),
        orderId = orderId,
        organizer = organizer.toDomain()
    )
}
