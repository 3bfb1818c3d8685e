/*
 * Converts LocationSearchDto to and from JSON through Moshi. The constructor looks up the string,
 * boolean and location adapters once. fromJson then walks the object key by key against the
 * options table, and toJson writes the four keys in a fixed order. A JSON null for a known key, or
 * a missing key, makes reading throw, so every field of the result is non-null.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityBrowseSearchPostBodyDto_LocationSearchDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CityBrowseSearchPostBodyDto.LocationSearchDto>() {
    /**
     * The key order here fixes the indices matched in fromJson: locale is 0, client_timezone 1,
     * show_collections_bucket 2 and location 3. Reordering one side without the other sends values
     * to the wrong fields.
     */
    private val options = JsonReader.Options.of("locale", "client_timezone",
        "show_collections_bucket", "location")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "locale")

    private val booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(),
        "showsCollectionsBucket")

    private val cityBrowseLocationDtoAdapter =
        moshi.adapter(CityBrowseLocationDto::class.java, emptySet(), "location")

    public override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("CityBrowseSearchPostBodyDto.LocationSearchDto").append(')')
        }

    public override
        fun fromJson(reader: JsonReader): CityBrowseSearchPostBodyDto.LocationSearchDto {
        var locale: String? = null
        var clientTimezone: String? = null
        var showsCollectionsBucket: Boolean? = null
        var location: CityBrowseLocationDto? = null

        reader.beginObject()
        // A key that appears twice overwrites its earlier value, so {"locale":"a","locale":"b"}
        // yields locale b.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locale = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("locale", "locale", reader)

                1 -> clientTimezone = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clientTimezone", "client_timezone", reader)
                2 -> showsCollectionsBucket = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("showsCollectionsBucket", "show_collections_bucket", reader)
                3 -> location = cityBrowseLocationDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("location", "location", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the next selectName would
                    // read the value as a key. Unknown keys such as online_events_only are dropped
                    // this way.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks for missing keys run only after the whole object has been read. The error
        // names the first absent field in constructor order.
        return CityBrowseSearchPostBodyDto.LocationSearchDto(
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            clientTimezone = clientTimezone ?: throw Util.missingProperty("clientTimezone",
                "client_timezone", reader),
            showsCollectionsBucket = showsCollectionsBucket ?: throw
            Util.missingProperty("showsCollectionsBucket", "show_collections_bucket", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader)
        )
    }

    public override
        fun toJson(writer: JsonWriter, value_: CityBrowseSearchPostBodyDto.LocationSearchDto?) {
        // Null is refused rather than written as JSON null, so callers must wrap the adapter with
        // nullSafe to allow it.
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
        writer.name("location")
        cityBrowseLocationDtoAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
