/*
 * Converts CollectionDto to and from JSON through Moshi. Reading walks the object key by key,
 * matching each name against a fixed option list and storing the value in a nullable local. After
 * the object closes, it checks the required fields and builds the DTO. Writing emits the same five
 * keys in a fixed order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionDto>() {

    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "summary",
        "image_large",
        "event_count"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val imageResourceAdapter = moshi.adapter<ImageResourceDto?>(
        ImageResourceDto::class.java, emptySet(), "imageResource"
    )
    /**
     * Int uses the primitive class, so the delegate is looked up for int and not for boxed
     * Integer.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "eventCount")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CollectionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CollectionDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var summary: String? = null
        var imageResource: ImageResourceDto? = null
        var eventCount: Int? = null
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // just reassigns its local.
        while (reader.hasNext()) {
            // selectName gives -1 for any key that is not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string fails at once, which is a different
                // error from the key being absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )

                2 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "summary", "summary", reader
                )

                // The image is the only field allowed to be null or absent, so it has no throw.
                3 -> imageResource = imageResourceAdapter.fromJson(reader)

                4 -> eventCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventCount", "event_count", reader
                )

                -1 -> {
                    // An unknown key is skipped along with its value, so extra server fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with id, name and summary but no event_count gets this far and
        // then throws missingProperty for eventCount.
        return CollectionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
            imageResource = imageResource,
            eventCount = eventCount ?: throw Util.missingProperty("eventCount", "event_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionDto?) {
        // A null value is rejected here and not written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        with(writer) {
            name("id")
            stringAdapter.toJson(writer, value.id)
            name("name")
            stringAdapter.toJson(writer, value.name)
            name("summary")
            stringAdapter.toJson(writer, value.summary)
            name("image_large")
            // A null image is handed to the image adapter, which decides how it is written.
            imageResourceAdapter.toJson(writer, value.imageResource)
            name("event_count")
            intAdapter.toJson(writer, value.eventCount)
            // This closes the object opened before the with block.
            endObject()
        }
    }
}
