/*
 * Reads and writes CategoriesDto JSON for Moshi, which finds this adapter by its name because
 * CategoriesDto is marked @JsonClass(generateAdapter = true). The pagination adapter and the
 * category list adapter are fetched from Moshi once, when the adapter is built, and both
 * directions reuse them. fromJson collects each known key into a nullable local and skips other
 * keys. It builds the DTO only if both keys were present and non-null.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.category

import com.callevik.android.features.userinterests.data.datasource.api.dto.PaginationDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CategoriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesDto>() {

    /**
     * selectName returns the index of the matched name, so 0 must stay pagination and 1 categories
     * to line up with the when branches in fromJson; a key not in this list gives -1.
     */
    private val options =
        JsonReader.Options.of("pagination", "categories")

    private val paginationDtoAdapter = moshi.adapter<PaginationDto>(
        PaginationDto::class.java,
        emptySet(),
        "pagination"
    )

    /**
     * The list adapter is asked for the parameterized type List<CategoryDto>, so each element goes
     * through whatever adapter Moshi resolves for CategoryDto.
     */
    private val listOfCategoryDtoAdapter = moshi.adapter<List<CategoryDto>>(
        Types.newParameterizedType(
            List::class.java,
            CategoryDto::class.java
        ),
        emptySet(),
        "categories"
    )

    /**
     * Capacity 35 is the exact length of "GeneratedJsonAdapter(CategoriesDto)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CategoriesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoriesDto {
        var pagination: PaginationDto? = null
        var categories: List<CategoryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here through Util.unexpectedNull, while an absent
                // key is caught only after the loop; a repeated key simply overwrites the earlier
                // value.
                0 -> pagination = paginationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pagination",
                    "pagination",
                    reader
                )
                1 -> categories = listOfCategoryDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categories",
                    "categories",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key can only be known once the object is fully read, so the checks run here;
        // if either key is absent, Util.missingProperty throws.
        return CategoriesDto(
            pagination = pagination ?: throw Util.missingProperty(
                "pagination",
                "pagination",
                reader
            ),
            categories = categories ?: throw Util.missingProperty(
                "categories",
                "categories",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoriesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationDtoAdapter.toJson(writer, value.pagination)
        writer.name("categories")
        listOfCategoryDtoAdapter.toJson(writer, value.categories)
        writer.endObject()
    }
}
