/*
 * One page of subcategories from the API: pagination details plus a list that is never null.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.category

import com.callevik.android.features.userinterests.data.datasource.api.dto.PaginationDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubcategoriesDto(
    val pagination: PaginationDto,
    val subcategories: List<SubcategoryDto>
)
