package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.DestinationProfileDto
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.platform.models.domain.toDomain as toImageDomain

fun DestinationProfileDto?.toDomain(): Organizer {
    // A null or invalid profile gives NoOrganizer. type is USER only when isUser is true, and
    // ORGANIZATION otherwise.
    return if (this == null || !this.isValid()) {
        Organizer.NoOrganizer
    } else {
        Organizer.Info(
            id = this.id,
            name = this.name ?: "",
            description = this.summary ?: "",
            image = this.image?.toImageDomain(),
            followerCount = this.numFollowers ?: 0,
            shouldHideFollowCount = this.numFollowers == null,
            isFollowing = this.isFollowedByYou ?: false,
            type = if (this.isUser) Organizer.Type.USER else Organizer.Type.ORGANIZATION
        )
    }
}

private fun DestinationProfileDto.isValid(): Boolean = this.name?.isNotEmpty() == true || this.name?.trim()?.isEmpty() == true
