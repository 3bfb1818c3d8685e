/*
 * Converts a CityBrowseSearchPostBodyDto.PlaceIdSearchDto to and from a JSON object with four
 * required keys: the three shared with the online search body, plus a place_id string. fromJson
 * reads the keys in any order through the options index and builds the DTO only after endObject.
 * It uses one String adapter for locale, client_timezone and place_id, and one Boolean adapter for
 * the flag. toJson emits the keys in a fixed order, and neither direction accepts null.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityBrowseSearchPostBodyDto_PlaceIdSearchDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CityBrowseSearchPostBodyDto.PlaceIdSearchDto>() {
    /**
     * Index 3 now selects place_id, and each position must match its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "locale",
        "client_timezone",
        "show_collections_bucket",
        "place_id",
    )

    /**
     * This adapter is shared by all three string keys, including place_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "locale",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "showsCollectionsBucket",
    )

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("CityBrowseSearchPostBodyDto.PlaceIdSearchDto").append(')')
    }

    /**
     * Each local stays null until its key is read. A key that is present but null fails at once
     * with unexpectedNull, while a missing key fails with missingProperty when the DTO is built.
     */
    override fun fromJson(reader: JsonReader): CityBrowseSearchPostBodyDto.PlaceIdSearchDto? {
        var locale: String? = null
        var clientTimeZone: String? = null
        var showsCollectionsBucket: Boolean? = null
        var placeId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locale = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locale", "locale", reader)

                1 -> clientTimeZone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientTimezone", "client_timezone", reader)

                2 -> showsCollectionsBucket = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showsCollectionsBucket", "show_collections_bucket", reader)

                3 -> placeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("placeId", "place_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed as both name and value, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A body with only locale, client_timezone and show_collections_bucket fails here with
        // missingProperty for placeId / place_id.
        return CityBrowseSearchPostBodyDto.PlaceIdSearchDto(
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            clientTimezone = clientTimeZone ?: throw Util.missingProperty("clientTimezone", "client_timezone", reader),
            showsCollectionsBucket = showsCollectionsBucket
                ?: throw Util.missingProperty("showsCollectionsBucket", "show_collections_bucket", reader),
            placeId = placeId ?: throw Util.missingProperty("placeId", "place_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CityBrowseSearchPostBodyDto.PlaceIdSearchDto?,
    ) {
        // A null DTO is refused, so callers must wrap this adapter with nullSafe to emit JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("client_timezone")
        stringAdapter.toJson(writer, value_.clientTimezone)
        writer.name("show_collections_bucket")
        booleanAdapter.toJson(writer, value_.showsCollectionsBucket)
        writer.name("place_id")
        stringAdapter.toJson(writer, value_.placeId)
        writer.endObject()
    }
}
