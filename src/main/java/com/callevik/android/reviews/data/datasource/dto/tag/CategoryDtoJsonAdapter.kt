/*
 * Reads and writes CategoryDto as a JSON object with the keys id, display_text and tags. fromJson
 * matches each key against options by position and collects the values into nullable locals. It
 * builds the object only after endObject, so the keys may arrive in any order. The tags array goes
 * to a list adapter that Moshi resolves for TagDto, so each element passes through that type's own
 * adapter.
 */
package com.callevik.android.reviews.data.datasource.dto.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CategoryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_text",
      "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfTagDtoAdapter: JsonAdapter<List<TagDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagDto::class.java), emptySet(),
      "tags")

  /**
   * Capacity 33 is the exact length: 21 for GeneratedJsonAdapter( plus 11 for CategoryDto plus 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CategoryDto").append(')') }

  public override fun fromJson(reader: JsonReader): CategoryDto {
    var id: String? = null
    var displayText: String? = null
    var tags: List<TagDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 id, 1 display_text, 2 tags) or -1 for any
      // other key; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText",
            "display_text", reader)
        2 -> tags = listOfTagDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key present with a JSON null value has already failed above as unexpectedNull; a key that
    // never appeared fails here as missingProperty.
    return CategoryDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayText = displayText ?: throw Util.missingProperty("displayText", "display_text",
            reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_text")
    stringAdapter.toJson(writer, value_.displayText)
    writer.name("tags")
    listOfTagDtoAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
