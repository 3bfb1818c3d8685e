/*
 * Maps organizer data between the network DTO, the domain Organizer and its Room row.
 * Organizer.NoOrganizer stands for a null or rejected DTO and is stored as a null row.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.Organizer
import com.callevik.attendee.features.tickets.local.dto.OrganizerRoomDto
import com.callevik.platform.models.domain.ImageResource
import com.callevik.platform.models.domain.toDomain
import com.callevik.tickets.data.list.dto.OrganizerDto

/**
 * followers falls back to 0, while isShowingFollowers records whether a count was sent at all.
 * This keeps a missing count apart from a real zero.
 */
internal fun OrganizerDto?.toDomain(): Organizer {
    return this
        ?.takeIf { it.isValid() }
        ?.let { organizer ->
            Organizer.Info(
                id = organizer.id,
                name = organizer.name.orEmpty(),
                image = organizer.image?.toDomain(),
                followers = organizer.numFollowers ?: 0,
                isShowingFollowers = organizer.numFollowers != null,
                following = organizer.isFollowedByYou ?: false
            )
        } ?: Organizer.NoOrganizer
}

// A missing name is invalid; an empty name is still accepted.
private fun OrganizerDto.isValid(): Boolean {
    // Whitespace-only names already pass the first clause, so only a null name fails.
    return !name.isNullOrEmpty() || name?.trim()?.isEmpty() == true
}

internal fun Organizer.toLocal(): OrganizerRoomDto? {
    return when (this) {
        Organizer.NoOrganizer -> null
        is Organizer.Info -> OrganizerRoomDto(
            id = id,
            name = name,
            image = image?.url,
            following = following,
            isShowingFollowers = isShowingFollowers,
            followers = followers
        )
    }
}

internal fun OrganizerRoomDto?.toDomain(): Organizer {
    return if (this == null) Organizer.NoOrganizer else {
        Organizer.Info(
            id = id,
            name = name,
            image = image?.let { ImageResource(id = "", url = it) },
            followers = followers,
            isShowingFollowers = isShowingFollowers,
            following = following
        )
    }
}
