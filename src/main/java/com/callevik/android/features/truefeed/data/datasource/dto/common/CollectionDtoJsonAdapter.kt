/*
 * Converts CollectionDto to and from JSON. Each key is matched against a fixed option table and
 * handed to one of three delegate adapters, all built from Moshi once at construction. fromJson
 * collects values into nullable locals while keys arrive in any order. It builds the DTO only
 * after endObject, so required fields are checked once the whole object has been read. id, name,
 * summary and event_count must be present and non-null, while image_large may be null or absent.
 * toJson writes the five names in a fixed order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CollectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionDto>() {
    /**
     * The list order sets the indexes used in fromJson: id 0, name 1, summary 2, image_large 3,
     * event_count 4. Reordering it without changing the when branches would misroute values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "summary",
        "image_large", "event_count")

    /**
     * This one adapter is shared by id, name and summary.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> =
        moshi.adapter(ImageResourceDto::class.java, emptySet(), "imageResource")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "eventCount")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CollectionDto").append(')') }

    public override fun fromJson(reader: JsonReader): CollectionDto {
        var id: String? = null
        var name: String? = null
        var summary: String? = null
        var imageResource: ImageResourceDto? = null
        // The boxed Int? tells an unseen event_count apart from a real 0.
        var eventCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
                        "summary", reader)
                // There is no null check here, so an explicit null and a missing key both leave
                // imageResource null.
                3 -> imageResource = nullableImageResourceDtoAdapter.fromJson(reader)
                // A JSON null throws, and the error names both the property eventCount and the
                // JSON key event_count.
                4 -> eventCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventCount",
                        "event_count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","name":"b","summary":"c"} is read without error until here, and
        // then missingProperty throws for eventCount.
        return CollectionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
            imageResource = imageResource,
            eventCount =
            eventCount ?: throw Util.missingProperty("eventCount", "event_count", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CollectionDto?): Unit {
        // A null value cannot be written directly and throws instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("image_large")
        nullableImageResourceDtoAdapter.toJson(writer, value_.imageResource)
        writer.name("event_count")
        intAdapter.toJson(writer, value_.eventCount)
        writer.endObject()
    }
}
