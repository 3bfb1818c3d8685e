/*
 * Holds one subcategory as read from JSON, with its parent category nested inside, and flattens it
 * into a database row tagged with a locale.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.category

import com.callevik.android.features.userinterests.data.datasource.dto.db.SubcategoryDBDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class SubcategoryDto(
    val id: String,
    val name: String,
    @Json(name = "name_localized") val localizedName: String,
    @Json(name = "parent_category") val parentCategory: CategoryDto
) {

    /**
     * The locale is read at each call, so for Locale.US the stored tag is "en-US". Only the
     * parent's id is kept, not the whole category.
     */
    fun toDBDto(locale: Locale = Locale.getDefault()) = SubcategoryDBDto(
        callevikID = id,
        name = name,
        localizedName = localizedName,
        parentCategoryId = parentCategory.id,
        locale = locale.toLanguageTag()
    )
}
