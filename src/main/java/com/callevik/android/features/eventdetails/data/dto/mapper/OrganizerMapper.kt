/*
 * Turns a possibly null DestinationProfile into an Organizer, falling back to NoOrganizer when the
 * profile is missing or has no name.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.legacy.models.destination.DestinationProfile

/**
 * followersCountVisibility is true only when numFollowers is present; the count itself defaults to
 * 0 when it is absent.
 */
internal fun DestinationProfile?.toDomain() = if (this != null && isValid()) {
    Organizer.Info(
        id = id,
        name = name ?: "",
        description = summary ?: "",
        logo = image,
        followersCount = numFollowers ?: 0,
        followersCountVisibility = numFollowers != null,
        isFollowedByYou = isFollowedByYou ?: false,
        type = if (isUser) {
            Organizer.Type.USER
        } else {
            Organizer.Type.ORGANIZATION
        },
    )
} else {
    Organizer.NoOrganizer
}

private fun DestinationProfile.isValid() = name != null
