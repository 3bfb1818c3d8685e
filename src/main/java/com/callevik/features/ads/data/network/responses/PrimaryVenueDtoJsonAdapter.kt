/*
 * Converts JSON to and from PrimaryVenueDto. fromJson matches keys against an options table, keeps
 * each value in a nullable local, then builds the DTO and fails on any absent required key. The
 * nested address object is handed to whatever AddressDto adapter the Moshi instance supplies.
 * toJson writes the eight keys in a fixed order.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrimaryVenueDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrimaryVenueDto>() {
  /**
   * The index order here must match the when branches below; "google_place_id" is index 5, the
   * only branch without a null check.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "user_id", "latitude",
      "organizer_id", "name", "google_place_id", "id", "longitude")

  /**
   * This adapter is requested from moshi, so address parsing follows whichever adapter is
   * registered for AddressDto.
   */
  private val addressDtoAdapter: JsonAdapter<AddressDto> = moshi.adapter(AddressDto::class.java,
      emptySet(), "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Only googlePlaceId uses this adapter, so it alone accepts JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "googlePlaceId")

  /**
   * 37 = 21 for the prefix + 15 for "PrimaryVenueDto" + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PrimaryVenueDto").append(')') }

  override fun fromJson(reader: JsonReader): PrimaryVenueDto {
    var address: AddressDto? = null
    var userId: String? = null
    var latitude: String? = null
    var organizerId: String? = null
    var name: String? = null
    var googlePlaceId: String? = null
    var id: String? = null
    var longitude: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the nested adapter yields null for address, parsing stops here with unexpectedNull.
        0 -> address = addressDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        2 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> organizerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizerId",
            "organizer_id", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> googlePlaceId = nullableStringAdapter.fromJson(reader)
        6 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values are skipped, so added fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in argument order, so JSON missing both "latitude" and "name"
    // reports latitude first.
    return PrimaryVenueDto(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        organizerId = organizerId ?: throw Util.missingProperty("organizerId", "organizer_id",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        googlePlaceId = googlePlaceId,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrimaryVenueDto?) {
    // This adapter only writes objects; wrap it with nullSafe() to write a null venue.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressDtoAdapter.toJson(writer, value.address)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("latitude")
    stringAdapter.toJson(writer, value.latitude)
    writer.name("organizer_id")
    stringAdapter.toJson(writer, value.organizerId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("google_place_id")
    // A null googlePlaceId is passed to the writer, which emits or drops the key according to its
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.googlePlaceId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("longitude")
    stringAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
