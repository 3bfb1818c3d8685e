/*
 * Reads and writes a LocationSearchDto as a JSON object with five snake_case keys. It hands each
 * value to a delegate adapter obtained from the Moshi instance. Reading collects values into
 * nullable locals, skips unknown keys and builds the object only after the whole object has been
 * consumed. Writing emits the same keys in a fixed order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityBrowseSearchPostBodyDto_LocationSearchDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CityBrowseSearchPostBodyDto.LocationSearchDto>() {
  /**
   * Key order here fixes the indexes 0 to 4 that selectName returns, and the when branches in
   * fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locale", "client_timezone",
      "show_collections_bucket", "include_promoted_events", "location")

  /**
   * A single String adapter serves both locale and client_timezone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locale")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showsCollectionsBucket")

  private val promotedEventsAdapter: JsonAdapter<PromotedEvents> =
      moshi.adapter(PromotedEvents::class.java, emptySet(), "promotedEvents")

  private val cityBrowseLocationDtoAdapter: JsonAdapter<CityBrowseLocationDto> =
      moshi.adapter(CityBrowseLocationDto::class.java, emptySet(), "location")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("CityBrowseSearchPostBodyDto.LocationSearchDto").append(')')
  }

  /**
   * Each local starts as null so that, once the object ends, a key that never appeared can be told
   * apart from one that was read.
   */
  override fun fromJson(reader: JsonReader): CityBrowseSearchPostBodyDto.LocationSearchDto {
    var locale: String? = null
    var clientTimezone: String? = null
    var showsCollectionsBucket: Boolean? = null
    var promotedEvents: PromotedEvents? = null
    var location: CityBrowseLocationDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key. A repeated key
      // simply overwrites the value read earlier.
      when (reader.selectName(options)) {
        // An explicit JSON null for a key fails at once with unexpectedNull, which is a different
        // error from the key being absent.
        0 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
            "locale", reader)
        1 -> clientTimezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientTimezone",
            "client_timezone", reader)
        2 -> showsCollectionsBucket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showsCollectionsBucket",
            "show_collections_bucket", reader)
        3 -> promotedEvents = promotedEventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotedEvents",
            "include_promoted_events", reader)
        4 -> location = cityBrowseLocationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so only the first one is reported. For example,
    // an object with only "locale" fails on clientTimezone.
    return CityBrowseSearchPostBodyDto.LocationSearchDto(
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        clientTimezone = clientTimezone ?: throw Util.missingProperty("clientTimezone",
            "client_timezone", reader),
        showsCollectionsBucket = showsCollectionsBucket ?: throw Util.missingProperty("showsCollectionsBucket",
            "show_collections_bucket", reader),
        promotedEvents = promotedEvents ?: throw Util.missingProperty("promotedEvents",
            "include_promoted_events", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader)
    )
  }

  /**
   * Null values are refused here, so a nullable field or value needs this adapter wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CityBrowseSearchPostBodyDto.LocationSearchDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same wire names as options uses for reading, so this output can
    // be read back by fromJson.
    writer.beginObject()
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("client_timezone")
    stringAdapter.toJson(writer, value_.clientTimezone)
    writer.name("show_collections_bucket")
    booleanAdapter.toJson(writer, value_.showsCollectionsBucket)
    writer.name("include_promoted_events")
    promotedEventsAdapter.toJson(writer, value_.promotedEvents)
    writer.name("location")
    cityBrowseLocationDtoAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
