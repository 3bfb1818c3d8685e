package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.callevik.android.features.truefeed.domain.model.common.OrganizerProfile
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for organizer profile data.
 */
@JsonClass(generateAdapter = true)
data class OrganizerProfileDto(
    val id: String,
    val name: String?,
    val image: ImageResourceDto?,
    @Json(name = "num_followers")
    val numFollowers: Int?,
) {
    /**
     * Converts to domain model [OrganizerProfile].
     *
     * @param isBookmarked Lambda to determine if the organizer is bookmarked.
     */
    fun toDomain(
        isBookmarked: (BookmarkType, String) -> Boolean,
    ): OrganizerProfile = OrganizerProfile(
        id = id,
        name = name,
        numFollowers = numFollowers ?: 0,
        image = image?.toDomain(),
        isBookmarked = isBookmarked(BookmarkType.ORGANIZER, id),
    )
}
