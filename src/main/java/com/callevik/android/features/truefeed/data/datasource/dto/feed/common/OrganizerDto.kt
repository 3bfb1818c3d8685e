/*
 * Holds organizer fields from JSON and maps them to Organizer, where a missing follower count
 * becomes 0 and a missing name becomes an empty string.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.truefeed.domain.model.common.Organizer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizerDto(
    @Json(name = "num_followers")
    val numFollowers: Int?,
    val name: String?,
) {
    fun toDomain(): Organizer =
        Organizer(
            numFollowers = numFollowers ?: 0,
            name = name ?: "",
        )
}
