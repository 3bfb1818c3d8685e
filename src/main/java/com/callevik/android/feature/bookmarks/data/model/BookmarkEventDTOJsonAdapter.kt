/*
 * Reads and writes BookmarkEventDTO as a JSON object with the string fields "id" and "name", in
 * the shape that Moshi code generation produces. fromJson walks the object's keys once and
 * collects each value into a local. It builds the DTO only after endObject, so both keys must be
 * present and non-null. toJson writes the same two keys in a fixed order, and both directions
 * share one String adapter taken from the Moshi instance passed in.
 */
package com.callevik.android.feature.bookmarks.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BookmarkEventDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkEventDTO>() {
    /**
     * The key order here must match INDEX_ID and INDEX_NAME, because selectName returns the
     * position of the matched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(JSON_ID, JSON_NAME)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        EVENT_ID
    )

    override fun toString(): String = "GeneratedJsonAdapter($GENERATED_NAME)"

    override fun fromJson(reader: JsonReader): BookmarkEventDTO {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once rather than leaving the field unset.
            when (reader.selectName(options)) {
                INDEX_ID ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "eventId",
                            JSON_ID,
                            reader
                        )

                INDEX_NAME ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "eventName",
                            JSON_NAME,
                            reader
                        )

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value; for example, {"id":"e1","name":"Gala","x":1} yields e1 and Gala.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared in the object surfaces here as a missing-property error.
        return BookmarkEventDTO(
            eventId = id ?: throw Util.missingProperty(
                EVENT_ID,
                JSON_ID,
                reader
            ),
            eventName = name ?: throw Util.missingProperty(
                "eventName",
                JSON_NAME,
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: BookmarkEventDTO?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name(JSON_ID)
        stringAdapter.toJson(writer, value.eventId)
        writer.name(JSON_NAME)
        stringAdapter.toJson(writer, value.eventName)
        writer.endObject()
    }

    companion object {
        private const val JSON_ID = "id"
        private const val JSON_NAME = "name"
        private const val INDEX_ID = 0
        private const val INDEX_NAME = 1
        private const val EVENT_ID = "eventId"
        private const val GENERATED_NAME = "BookmarkEventDTO"
    }
}
