package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.callevik.android.features.userinterests.domain.model.tag.Tag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A tag the user saved ("CallevikSubCategory/3004"); only subcategory tags are interests. */
@JsonClass(generateAdapter = true)
data class TagDto(
    val prefix: String,
    val tag: String,
    @Json(name = "display_name") val displayName: String,
) {
    fun toDomain(): Tag? = if (prefix == Tag.SUBCATEGORY_PREFIX) Tag(tag.substringAfter('/')) else null
}
