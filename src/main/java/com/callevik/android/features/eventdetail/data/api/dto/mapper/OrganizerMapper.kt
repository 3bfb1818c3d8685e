/*
 * Turns a possibly null destination profile into an Organizer. A null receiver or a failed isValid
 * yields NoOrganizer; otherwise Organizer.Info is filled from the profile, with fixed values for
 * the rest.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.DestinationProfileDto
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.platform.models.domain.toDomain
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Maps [DestinationProfileDto] to the internal model [Organizer].
 */
fun DestinationProfileDto?.toDomain(): Organizer = if (this?.isValid() == true) {
    // Events, tenure, followEnabled, verified and badgeType are fixed here. A null follower count
    // shows as 0, with isShowingFollowers false.
    Organizer.Info(
        id = id,
        name = name.orEmpty(),
        summary = summary.orEmpty(),
        image = image?.toDomain(),
        followers = numFollowers ?: 0,
        events = 0,
        tenure = 0.toDuration(DurationUnit.DAYS),
        isShowingFollowers = numFollowers != null,
        followEnabled = false,
        verified = false,
        badgeType = "",
        following = isFollowedByYou ?: false,
        type = if (isUser) Organizer.Type.USER else Organizer.Type.ORGANIZATION,
    )
} else {
    Organizer.NoOrganizer
}

/**
 * Holds for any non-null name, empty or blank included; only a null name fails.
 */
private fun DestinationProfileDto.isValid(): Boolean = name?.isNotEmpty() == true || name?.trim()?.isEmpty() == true
