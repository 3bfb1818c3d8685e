package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.callevik.android.features.truefeed.domain.model.common.Organizer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data transfer object for an organizer.
 */
@JsonClass(generateAdapter = true)
data class OrganizerDto(
    @Json(name = "num_followers")
    val numFollowers: Int?,
) {
    /**
     * Converts to domain model [Organizer].
     */
    fun toDomain(): Organizer = Organizer(
        numFollowers = numFollowers ?: 0,
    )
}
