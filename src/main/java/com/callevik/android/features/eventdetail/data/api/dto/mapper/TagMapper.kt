package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.EventTagDto
import com.callevik.android.features.eventdetail.domain.model.Tag

/**
 * Maps the event tags to the internal model [List<Tag>].
 *
 * Filters out the tags whose prefix is not "ORGANIZER_TAG".
 */
internal fun List<EventTagDto>?.toDomain(): List<Tag> =
    this?.map { it.toDomain() }
        ?.filter { it.prefix == "ORGANIZER_TAG" }
        .orEmpty()

/**
 * Returns the display name of the first tag with this prefix. If there is no list or no match, the
 * result is an empty string.
 */
internal fun List<EventTagDto>?.toCategory(): String = this?.find {
    it.prefix?.name == "EB_CATEGORY"
}?.displayName.orEmpty()

internal fun List<EventTagDto>?.toSubcategory(): String = this?.find {
    it.prefix?.name == "EB_SUBCATEGORY"
}?.displayName.orEmpty()

/**
 * A missing prefix becomes "UNKNOWN", so these tags are dropped by the ORGANIZER_TAG filter.
 */
internal fun EventTagDto.toDomain(): Tag = Tag(
    displayName = displayName,
    localizedDisplayName = localized?.displayName,
    tag = tag,
    prefix = prefix?.name ?: "UNKNOWN",
)
