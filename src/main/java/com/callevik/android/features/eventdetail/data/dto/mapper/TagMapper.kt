/*
 * Maps event tag DTOs to domain tags, keeping only organizer tags, and reads category and
 * subcategory names from a tag list by prefix name.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.EventTagDto
import com.callevik.android.features.eventdetail.domain.model.Tag

/**
 * A null list gives an empty list, and a tag with no prefix gets "UNKNOWN", so it is dropped.
 */
@Suppress("ktlint:standard:function-naming")
internal fun List<EventTagDto>?.`toDomain`(): List<Tag> =
    this?.map { it.toDomain() }?.filter { it.prefix == "ORGANIZER_TAG" } ?: emptyList()

/**
 * A null list, no matching tag or a null display name gives an empty string, and the subcategory
 * lookup below works the same way.
 */
@Suppress("ktlint:standard:function-naming")
internal fun List<EventTagDto>?.`toCategory`(): String = this?.firstOrNull { it.prefix?.name == "EB_CATEGORY" }?.displayName ?: ""

@Suppress("ktlint:standard:function-naming")
internal fun List<EventTagDto>?.`toSubcategory`(): String = this?.firstOrNull { it.prefix?.name == "EB_SUBCATEGORY" }?.displayName ?: ""

@Suppress("ktlint:standard:function-naming")
internal fun EventTagDto.`toDomain`(): Tag {
    return Tag(
        nonLocalizedDisplayName = displayName,
        displayName = localized?.displayName,
        tag = tag,
        prefix = prefix?.name ?: "UNKNOWN",
    )
}
