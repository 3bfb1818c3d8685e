/*
 * Reads and writes the JSON form of BucketContentDto.OrganizersBucketDto, whose only key,
 * "profiles", holds a list of OrganizerProfileDto. The list adapter is built from Moshi once, when
 * the adapter is constructed, and both fromJson and toJson reuse it. Reading fails if "profiles"
 * is null or absent, and any other key is skipped.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BucketContentDto_OrganizersBucketDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BucketContentDto.OrganizersBucketDto>() {
    /**
     * Index 0 is "profiles"; selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profiles")

    private val listOfOrganizerProfileDtoAdapter: JsonAdapter<List<OrganizerProfileDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrganizerProfileDto::class.java),
            emptySet(), "profiles")

    public override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("BucketContentDto.OrganizersBucketDto").append(')') }

    public override fun fromJson(reader: JsonReader): BucketContentDto.OrganizersBucketDto {
        var profiles: List<OrganizerProfileDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here rather than becoming an empty list; if the key
                // repeats, the last value wins.
                0 -> profiles = listOfOrganizerProfileDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("profiles", "profiles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves profiles null, so missingProperty throws.
        return BucketContentDto.OrganizersBucketDto(
            profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BucketContentDto.OrganizersBucketDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profiles")
        listOfOrganizerProfileDtoAdapter.toJson(writer, value_.profiles)
        writer.endObject()
    }
}
