@file:JvmName("SelectedEventTagsDtoKt")

package com.callevik.android.reviews.data.datasource.dto.tag

import com.callevik.android.reviews.domain.model.tag.SelectedEventTags

fun SelectedEventTags.toDto(): SelectedEventTagsDto {
    return SelectedEventTagsDto(
        eventId = eventId,
        tags = selectedTagsId
    )
}
