/*
 * Pairs a PaginationDto with a list of TagDto, and both are required when read from JSON.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.callevik.android.features.userinterests.data.datasource.api.dto.PaginationDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsDto(
    val pagination: PaginationDto,
    val tags: List<TagDto>
)
