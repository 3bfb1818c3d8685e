/*
 * Converts a CityBrowseSearchPostBodyDto.OnlineSearchDto to and from a JSON object with four
 * required keys. fromJson accepts the keys in any order and matches each name to an index in
 * options. It hands each value to a String or Boolean adapter obtained once from the injected
 * Moshi, and it builds the object only after the closing brace. toJson writes the same four keys
 * in one fixed order. Both directions refuse null: a null DTO or a null field throws instead of
 * being written or read.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityBrowseSearchPostBodyDto_OnlineSearchDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CityBrowseSearchPostBodyDto.OnlineSearchDto>() {
    /**
     * Indices 0 to 3 here are the branch numbers in fromJson's when, so reordering this list
     * without reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "locale",
        "client_timezone",
        "show_collections_bucket",
        "online_events_only",
    )

    /**
     * One String adapter serves both locale and client_timezone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "locale",
    )

    /**
     * One Boolean adapter likewise serves both show_collections_bucket and online_events_only.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "showsCollectionsBucket",
    )

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("CityBrowseSearchPostBodyDto.OnlineSearchDto").append(')')
    }

    /**
     * A key whose value is JSON null throws unexpectedNull at once. A key that never appears
     * throws missingProperty only after endObject. When a key is repeated, its last value is kept.
     */
    override fun fromJson(reader: JsonReader): CityBrowseSearchPostBodyDto.OnlineSearchDto? {
        var locale: String? = null
        var clientTimeZone: String? = null
        var showsCollectionsBucket: Boolean? = null
        var isOnlineEventsOnly: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locale = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locale", "locale", reader)

                1 -> clientTimeZone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientTimezone", "client_timezone", reader)

                2 -> showsCollectionsBucket = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showsCollectionsBucket", "show_collections_bucket", reader)

                3 -> isOnlineEventsOnly = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOnlineEventsOnly", "online_events_only", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next name,
                    // so unknown keys are ignored instead of breaking the loop.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing keys are checked in argument order, so for {"locale":"en"} the error names
        // clientTimezone / client_timezone first.
        return CityBrowseSearchPostBodyDto.OnlineSearchDto(
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            clientTimezone = clientTimeZone ?: throw Util.missingProperty("clientTimezone", "client_timezone", reader),
            showsCollectionsBucket = showsCollectionsBucket
                ?: throw Util.missingProperty("showsCollectionsBucket", "show_collections_bucket", reader),
            isOnlineEventsOnly = isOnlineEventsOnly
                ?: throw Util.missingProperty("isOnlineEventsOnly", "online_events_only", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CityBrowseSearchPostBodyDto.OnlineSearchDto?,
    ) {
        // A null DTO is refused, so callers must wrap this adapter with nullSafe to write JSON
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
        writer.name("online_events_only")
        booleanAdapter.toJson(writer, value_.isOnlineEventsOnly)
        writer.endObject()
    }
}
