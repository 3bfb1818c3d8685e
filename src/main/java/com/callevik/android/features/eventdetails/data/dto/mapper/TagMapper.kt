/*
 * Converts event tag DTOs into EventTag models. A null list yields an empty list, and a missing
 * prefix becomes TagType.OTHER.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.legacy.models.eventTag.EventTagDTO
import com.callevik.legacy.models.eventTag.TagType

fun List<EventTagDTO>?.toDomain(): List<EventTag> = this?.map { it.toDomain()} ?: emptyList()

fun EventTagDTO.toDomain(): EventTag = EventTag(
    displayName = this.displayName,
    localizedDisplayName = this.localizedDisplayName,
    identifier = this.tag,
    prefix = this.prefix ?: TagType.OTHER
)
