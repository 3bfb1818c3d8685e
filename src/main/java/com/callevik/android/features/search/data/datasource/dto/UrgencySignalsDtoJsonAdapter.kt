/*
 * Converts UrgencySignalsDto to and from a JSON object with two required list fields, "categories"
 * and "messages". Each list is handled by a list adapter built from the supplied Moshi at
 * construction. Reading keeps each list in a local variable and builds the DTO only after the
 * object closes, so a field that is null or absent throws instead of taking a default.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UrgencySignalsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UrgencySignalsDto>() {
  /**
   * The index of each name here must match the branches in fromJson: "categories" is 0 and
   * "messages" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "messages")

  private val listOfUrgencySignalCategoryDtoAdapter:
      JsonAdapter<List<UrgencySignalCategoryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UrgencySignalCategoryDto::class.java), emptySet(), "categories")

  private val listOfUrgencySignalMessageDtoAdapter:
      JsonAdapter<List<UrgencySignalMessageDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UrgencySignalMessageDto::class.java), emptySet(), "messages")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UrgencySignalsDto").append(')') }

  public override fun fromJson(reader: JsonReader): UrgencySignalsDto {
    var categories: List<UrgencySignalCategoryDto>? = null
    var messages: List<UrgencySignalMessageDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, so extra fields are skipped along with
      // their values. A repeated name overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> categories = listOfUrgencySignalCategoryDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categories", "categories", reader)

        1 -> messages = listOfUrgencySignalMessageDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messages", "messages", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs after endObject, so {"categories":[]} alone fails with missingProperty for
    // "messages".
    return UrgencySignalsDto(
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UrgencySignalsDto?) {
    if (value_ == null) {
      // Null is rejected here; a nullable value needs the adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields are always written, in this order.
    writer.beginObject()
    writer.name("categories")
    listOfUrgencySignalCategoryDtoAdapter.toJson(writer, value_.categories)
    writer.name("messages")
    listOfUrgencySignalMessageDtoAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
