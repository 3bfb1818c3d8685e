package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.truefeed.domain.model.common.Venue
import com.squareup.moshi.JsonClass

/**
 * An event's primary venue in the feed's payload: only its name is read (VenueDtoJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class VenueDto(
    val name: String,
) {
    fun toDomain(): Venue = Venue(name = name)
}
