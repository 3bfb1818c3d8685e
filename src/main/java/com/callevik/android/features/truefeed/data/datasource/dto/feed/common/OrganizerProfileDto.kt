/*
 * Holds an organizer profile from JSON and maps it to OrganizerProfile. The follower count
 * defaults to 0, the name stays nullable, and the bookmark flag comes from the supplied lookup,
 * called with ORGANIZER and the profile id.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.truefeed.domain.model.common.OrganizerProfile
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizerProfileDto(
    val id: String,
    val name: String?,
    val image: ImageResourceDto?,
    @Json(name = "num_followers")
    val numFollowers: Int?,
) {
    fun toDomain(
        isBookmarked: (BookmarkType, String) -> Boolean
    ): OrganizerProfile =
        OrganizerProfile(
            id = id,
            name = name,
            followerCount = numFollowers ?: 0,
            image = image?.toDomain(),
            isBookmarked = isBookmarked(BookmarkType.ORGANIZER, id)
        )
}
