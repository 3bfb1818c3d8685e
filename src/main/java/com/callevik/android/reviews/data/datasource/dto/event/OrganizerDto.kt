package com.callevik.android.reviews.data.datasource.dto.event

import com.callevik.android.reviews.domain.model.event.Organizer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizerDto(
    val id: String,
    val name: String,
    val image: ImageResourceDto,
    @Json(name = "followed_by_you") val isFollowedByYou: Boolean,
    @Json(name = "num_followers") val followers: Int?
) {
    /**
     * Missing image URL becomes "" and missing follower count becomes 0, so the domain model has
     * no nulls.
     */
    fun toDomain(): Organizer {
        return Organizer(
            id,
            name,
            image.url ?: "",
            isFollowedByYou,
            followers ?: 0
        )
    }
}
