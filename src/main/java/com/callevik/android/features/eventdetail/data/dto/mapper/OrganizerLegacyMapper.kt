/*
 * Maps a nullable legacy destination profile to the domain Organizer. A null profile, or one that
 * fails isValid, gives NoOrganizer. Otherwise the result is an Info whose missing name and summary
 * become empty strings and whose missing follow flag becomes false.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.legacy.models.destination.DestinationProfile

fun DestinationProfile?.toDomain(): Organizer {
    return if (this == null || !this.isValid()) {
        Organizer.NoOrganizer
    } else {
        // A missing numFollowers gives a followerCount of 0 and also sets shouldHideFollowCount,
        // so callers can tell a missing count from a real zero.
        Organizer.Info(
            id = this.id,
            name = this.name ?: "",
            description = this.summary ?: "",
            image = this.image?.toLegacyPlatformImage(),
            followerCount = this.numFollowers ?: 0,
            shouldHideFollowCount = this.numFollowers == null,
            isFollowing = this.isFollowedByYou ?: false,
            type = if (this.isUser) Organizer.Type.USER else Organizer.Type.ORGANIZATION
        )
    }
}

private fun DestinationProfile.isValid(): Boolean = this.name?.isNotEmpty() == true || this.name?.trim()?.isEmpty() == true
