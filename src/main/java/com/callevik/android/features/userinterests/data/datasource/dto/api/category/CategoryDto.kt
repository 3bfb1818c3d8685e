/*
 * Models one category as received from the API and converts it into the database form
 * CategoryDBDto, tagged with a locale.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.category

import com.callevik.android.features.userinterests.data.datasource.dto.db.CategoryDBDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class CategoryDto(
    val id: String,
    val name: String,
    @Json(name = "name_localized") val localizedName: String,
    @Json(name = "short_name") val shortName: String,
    @Json(name = "short_name_localized") val shortNameLocalized: String
) {

    /**
     * Convert a CategoryDto in CategoryDBDto
     * @param locale determines which locale/lang to be used for the category entity
     */
    fun toDBDto(locale: Locale = Locale.getDefault()): CategoryDBDto {
        // Every field copies across unchanged except id, which becomes callevikID, and the locale,
        // which is stored as a BCP 47 tag (Locale.US gives "en-US"). The default locale is read
        // again on each call.
        return CategoryDBDto(
            callevikID = id,
            name = name,
            localizedName = localizedName,
            shortName = shortName,
            shortNameLocalized = shortNameLocalized,
            locale = locale.toLanguageTag()
        )
    }
}
