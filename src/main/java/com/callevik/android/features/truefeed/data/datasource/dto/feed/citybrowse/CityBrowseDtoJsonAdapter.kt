/*
 * Reads and writes CityBrowseDto as a JSON object whose only known field is buckets, which goes to
 * a Moshi adapter for List<BucketDto> taken from the supplied Moshi instance. When parsing,
 * unknown names are skipped. A buckets value that is null or missing raises a JsonDataException
 * instead of giving an empty list.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CityBrowseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CityBrowseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buckets")

    /**
     * Moshi resolves the adapter that converts each BucketDto element, so this adapter never looks
     * inside the buckets themselves.
     */
    private val listOfBucketDtoAdapter: JsonAdapter<List<BucketDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BucketDto::class.java),
            emptySet(), "buckets")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CityBrowseDto").append(')')
        }

    override fun fromJson(reader: JsonReader): CityBrowseDto {
        var buckets: List<BucketDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, but an empty array is accepted and gives an
                // empty list.
                0 -> buckets = listOfBucketDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buckets",
                        "buckets", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CityBrowseDto(buckets ?: throw Util.missingProperty("buckets", "buckets", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CityBrowseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buckets")
        listOfBucketDtoAdapter.toJson(writer, value_.buckets)
        writer.endObject()
    }
}
