/*
 * Maps SeeMoreParametersDto to and from a JSON object with the keys dates, price, tags and
 * special, all of them nullable. fromJson stores each known key in a local variable and skips the
 * others, then builds the DTO; toJson writes all four keys in a fixed order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SeeMoreParametersDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeeMoreParametersDto>() {
  /**
   * Positions 0 to 3 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dates", "price", "tags",
      "special")

  /**
   * One List<String> adapter serves both dates and tags, just as the single String adapter below
   * serves both price and special.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dates")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "price")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SeeMoreParametersDto").append(')') }

  override fun fromJson(reader: JsonReader): SeeMoreParametersDto {
    var dates: List<String>? = null
    var price: String? = null
    var tags: List<String>? = null
    var special: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and a JSON null both leave the local null, and a repeated key overwrites
        // the earlier value.
        0 -> dates = nullableListOfStringAdapter.fromJson(reader)
        1 -> price = nullableStringAdapter.fromJson(reader)
        2 -> tags = nullableListOfStringAdapter.fromJson(reader)
        3 -> special = nullableStringAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Drops an unlisted key together with its whole value, including any nested object or
            // array.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return SeeMoreParametersDto(
        dates = dates,
        price = price,
        tags = tags,
        special = special
    )
  }

  override fun toJson(writer: JsonWriter, value_: SeeMoreParametersDto?) {
    // A null DTO is rejected, while null fields inside it go through the nullable adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dates")
    nullableListOfStringAdapter.toJson(writer, value_.dates)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("special")
    nullableStringAdapter.toJson(writer, value_.special)
    writer.endObject()
  }
}
