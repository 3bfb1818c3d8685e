/*
 * Converts AutocompleteResponseDto to and from JSON through Moshi, delegating each list field to a
 * list adapter that is looked up once from the Moshi instance at construction. fromJson walks the
 * object's names, fills nullable locals, and builds the DTO only after the object closes. A
 * missing or explicit null field therefore fails with a Moshi exception instead of taking a
 * default. toJson always writes both fields, in the order query then event.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AutocompleteResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutocompleteResponseDto>() {
  /**
   * selectName maps "query" to 0, "event" to 1 and any other name to -1, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "event")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "query")

  private val listOfEventAdapter: JsonAdapter<List<Event>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
      "event")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AutocompleteResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): AutocompleteResponseDto {
    var query: List<String>? = null
    var event: List<Event>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the local, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
            "query", reader)
        1 -> event = listOfEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
            "event", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned, so extra fields in a response
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"query":["a"]} leaves event null here, so missingProperty is thrown for "event".
    return AutocompleteResponseDto(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutocompleteResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    listOfStringAdapter.toJson(writer, value_.query)
    writer.name("event")
    listOfEventAdapter.toJson(writer, value_.event)
    writer.endObject()
  }
}
