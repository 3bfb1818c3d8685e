/*
 * Reads and writes UrgencySignalsDto as a JSON object with "categories" and "messages" keys. At
 * construction it asks Moshi once for a list adapter for each key, and fromJson and toJson hand
 * each value to those adapters. The string-to-constant mapping therefore comes from the enums'
 * Json names. Reading accepts the keys in any order and builds the object only after the whole
 * JSON object is consumed.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@SuppressWarnings("Unused", "ImportOrdering")
internal class UrgencySignalsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UrgencySignalsDto>() {
  /**
   * The position of each name here gives the index that selectName returns: 0 is categories and 1
   * is messages, as the branches in fromJson expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "messages")

  private val listOfUrgencySignalCategoryDtoAdapter:
      JsonAdapter<List<UrgencySignalCategoryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UrgencySignalCategoryDto::class.java), emptySet(), "categories")

  private val listOfUrgencySignalMessageDtoAdapter: JsonAdapter<List<UrgencySignalMessageDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UrgencySignalMessageDto::class.java), emptySet(), "messages")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UrgencySignalsDto").append(')') }

  override fun fromJson(reader: JsonReader): UrgencySignalsDto {
    var categories: List<UrgencySignalCategoryDto>? = null
    var messages: List<UrgencySignalMessageDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options. The key and its whole value are skipped,
      // so extra fields from the server do not fail the read.
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // An explicit JSON null for either list throws at once. If a key appears twice, the later
      // list overwrites the earlier one.
      0 -> categories = listOfUrgencySignalCategoryDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
      1 -> messages = listOfUrgencySignalMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here, after the
    // closing brace has been read.
    return UrgencySignalsDto(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UrgencySignalsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    listOfUrgencySignalCategoryDtoAdapter.toJson(writer, value_.categories)
    writer.name("messages")
    listOfUrgencySignalMessageDtoAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
