/*
 * Reads and writes SubcategoriesDto JSON for Moshi, which finds this adapter by its name because
 * SubcategoriesDto is marked @JsonClass(generateAdapter = true). The pagination adapter and the
 * subcategory list adapter are built once from the Moshi instance and shared by fromJson and
 * toJson. Parsing skips unknown keys and fails unless both pagination and subcategories are
 * present and non-null.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.category

import com.callevik.android.features.userinterests.data.datasource.api.dto.PaginationDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SubcategoriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubcategoriesDto>() {

    /**
     * selectName yields 0 for pagination and 1 for subcategories, which are the indices the when
     * branches in fromJson expect; any other key yields -1.
     */
    private val options = JsonReader.Options.of("pagination", "subcategories")

    private val paginationDtoAdapter =
        moshi.adapter<PaginationDto>(PaginationDto::class.java, emptySet(), "pagination")

    /**
     * The parameterized List<SubcategoryDto> type makes Moshi supply an element adapter for
     * SubcategoryDto inside the list adapter.
     */
    private val listOfSubcategoryDtoAdapter = moshi.adapter<List<SubcategoryDto>>(
        Types.newParameterizedType(List::class.java, SubcategoryDto::class.java),
        emptySet(),
        "subcategories"
    )

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(SubcategoriesDto)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SubcategoriesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SubcategoriesDto {
        var pagination: PaginationDto? = null
        var subcategories: List<SubcategoryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once via Util.unexpectedNull; if a key
                // appears twice, the last value read is kept.
                0 -> pagination = paginationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pagination",
                    "pagination",
                    reader
                )
                1 -> subcategories = listOfSubcategoryDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subcategories",
                    "subcategories",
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
        // Absence can only be detected once endObject has run; a missing key throws
        // Util.missingProperty, checking pagination first.
        return SubcategoriesDto(
            pagination = pagination ?: throw Util.missingProperty(
                "pagination",
                "pagination",
                reader
            ),
            subcategories = subcategories ?: throw Util.missingProperty(
                "subcategories",
                "subcategories",
                reader
            )
        )
    }

    /**
     * Both keys are always written, pagination first, under the names fromJson accepts; a null
     * value throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SubcategoriesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationDtoAdapter.toJson(writer, value.pagination)
        writer.name("subcategories")
        listOfSubcategoryDtoAdapter.toJson(writer, value.subcategories)
        writer.endObject()
    }
}
