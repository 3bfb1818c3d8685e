/*
 * Converts legacy event tag DTOs into domain Tags and picks out the category and subcategory
 * display names by prefix name. A null list gives an empty list or an empty string.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.Tag
import com.callevik.legacy.models.eventTag.EventTagDTO
import com.callevik.legacy.models.eventTag.TagType

fun List<EventTagDTO>?.toLegacyDomain(): List<Tag> = this?.map { it.toLegacyDomain() } ?: emptyList()

fun List<EventTagDTO>?.toLegacyCategory(): String {
    // Only the first tag with the EB_CATEGORY prefix counts. No match, a null prefix or a null
    // displayName all give an empty string.
    return this?.firstOrNull {
        it.prefix?.name == "EB_CATEGORY"
    }?.displayName ?: ""
}

fun List<EventTagDTO>?.toLegacySubcategory(): String {
    return this?.firstOrNull {
        it.prefix?.name == "EB_SUBCATEGORY"
    }?.displayName ?: ""
}

fun EventTagDTO.toLegacyDomain() = Tag(
    displayName = displayName,
    localizedDisplayName = localizedDisplayName,
    tag = tag,
    type = prefix?.name ?: TagType.OTHER.name
)
