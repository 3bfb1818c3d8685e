/*
 * Converts one category JSON object to and from CategoryDto, mapping the snake_case keys
 * name_localized, short_name and short_name_localized onto the Kotlin properties. All five fields
 * are required non-null strings. fromJson gathers them into nullable locals while it walks the
 * object, ignores unknown keys, and builds the DTO only after endObject. Moshi uses this adapter
 * for each element when the category list inside CategoriesDto is parsed.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDto>() {

    /**
     * Indices 0 to 4 line up with the when branches in fromJson, so this list and those branches
     * must change together.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "name",
            "name_localized",
            "short_name",
            "short_name_localized"
        )

    /**
     * One String adapter serves all five properties; the "id" argument only labels Moshi's error
     * if the lookup fails.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * 33 is the length of "GeneratedJsonAdapter(CategoryDto)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CategoryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryDto {
        var id: String? = null
        var name: String? = null
        var localizedName: String? = null
        var shortName: String? = null
        var shortNameLocalized: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull takes the Kotlin property name and then the JSON key. A null
                // "name_localized" is therefore reported as localizedName/name_localized, together
                // with the reader's path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> localizedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "localizedName",
                    "name_localized",
                    reader
                )
                3 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "shortName",
                    "short_name",
                    reader
                )
                4 -> shortNameLocalized = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "shortNameLocalized",
                    "short_name_localized",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is consumed, name and value alike, so the loop stays aligned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five keys must have appeared. The arguments are checked in the order written, so the
        // first missing one throws; with both id and name absent, the error names id.
        return CategoryDto(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            localizedName = localizedName ?: throw Util.missingProperty(
                "localizedName",
                "name_localized",
                reader
            ),
            shortName = shortName ?: throw Util.missingProperty(
                "shortName",
                "short_name",
                reader
            ),
            shortNameLocalized = shortNameLocalized ?: throw Util.missingProperty(
                "shortNameLocalized",
                "short_name_localized",
                reader
            )
        )
    }

    /**
     * Keys are written under the same snake_case names that fromJson reads, so this adapter can
     * parse its own output back.
     */
    override fun toJson(writer: JsonWriter, value: CategoryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_localized")
        stringAdapter.toJson(writer, value.localizedName)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("short_name_localized")
        stringAdapter.toJson(writer, value.shortNameLocalized)
        writer.endObject()
    }
}
