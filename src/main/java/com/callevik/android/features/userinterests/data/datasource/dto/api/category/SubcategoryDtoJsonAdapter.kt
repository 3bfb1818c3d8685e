/*
 * Reads and writes SubcategoryDto as a JSON object with the keys id, name, name_localized and
 * parent_category. fromJson walks the object once and matches each key against a fixed option
 * list. It holds the values in nullable locals and builds the object only after the closing brace,
 * so key order in the input does not matter. The nested parent category is handed to Moshi's
 * CategoryDto adapter, which is fetched once in the constructor. toJson writes the four keys in a
 * fixed order.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubcategoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubcategoryDto>() {
    /**
     * The positions here are the indices that selectName returns, so they must stay in step with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "name_localized",
            "parent_category",
          )

    /**
     * One String adapter is shared by all three text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")
          

    private val categoryDtoAdapter: JsonAdapter<CategoryDto> = moshi.adapter(CategoryDto::class.java,
        emptySet(), "parentCategory")
          

    override fun fromJson(reader: JsonReader): SubcategoryDto {
        var id: String? = null
        var name: String? = null
        var localizedName: String? = null
        var parentCategory: CategoryDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. An explicit JSON null throws at once
            // rather than waiting for the missing-key check.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                  

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                  

                2 -> localizedName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("localizedName", "name_localized", reader)
                  

                3 -> parentCategory = categoryDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("parentCategory", "parent_category", reader)
                  
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key absent from the object is still null here and throws, naming both the Kotlin
        // property and the JSON key.
        return SubcategoryDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            localizedName = localizedName ?:
                throw Util.missingProperty("localizedName", "name_localized", reader),
            parentCategory = parentCategory ?:
                throw Util.missingProperty("parentCategory", "parent_category", reader)
          )
    }

    override fun toJson(writer: JsonWriter, value: SubcategoryDto?) {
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
          

        writer.name("parent_category")
        categoryDtoAdapter.toJson(writer, value.parentCategory)
          
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SubcategoryDto)"
}
