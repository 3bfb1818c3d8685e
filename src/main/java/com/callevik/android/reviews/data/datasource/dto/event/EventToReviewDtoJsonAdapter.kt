/*
 * Converts between the JSON object for an event awaiting review and EventToReviewDto, reading and
 * writing eight keys. One Options table maps each JSON key to an index that fromJson switches on.
 * A per-type adapter from the Moshi instance parses each value, so the nested start_date, image
 * and organizer objects go to whatever adapters Moshi supplies for those types. Every key is
 * required: a JSON null fails as soon as it is read, while an absent key fails only after the
 * whole object is consumed. toJson writes the same keys back in a fixed order.
 */
package com.callevik.android.reviews.data.datasource.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventToReviewDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EventToReviewDto>() {
    /**
     * The position of each name here is the index selectName returns and the when branches in
     * fromJson match, so reordering or inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "is_online",
        "start_date",
        "image",
        "order_id",
        "organizer"
    )

    /**
     * One String adapter serves id, name, description and order_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOnline")
    private val eventDateDtoAdapter: JsonAdapter<EventDateDto> =
        moshi.adapter(EventDateDto::class.java, emptySet(), "date")
    private val imageResourceDtoAdapter: JsonAdapter<ImageResourceDto> =
        moshi.adapter(ImageResourceDto::class.java, emptySet(), "image")
    private val organizerDtoAdapter: JsonAdapter<OrganizerDto> =
        moshi.adapter(OrganizerDto::class.java, emptySet(), "organizer")

    /**
     * 38 is the exact length of the result: 21 for the prefix, 16 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EventToReviewDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EventToReviewDto {
        // Each local stays null until its key is seen, and a key appearing twice keeps its last
        // value.
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var isOnline: Boolean? = null
        var date: EventDateDto? = null
        var image: ImageResourceDto? = null
        var orderId: String? = null
        var organizer: OrganizerDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately, naming the Kotlin property first and the JSON
                // key second, because null is rejected for every key in this object.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> isOnline = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOnline", "is_online", reader)
                // The JSON key start_date fills the property date, so both names appear in the
                // error.
                4 -> date = eventDateDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "start_date", reader)
                5 -> image = imageResourceDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                6 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderId", "order_id", reader)
                7 -> organizer = organizerDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("organizer", "organizer", reader)
                -1 -> {
                    // For an unknown key selectName leaves the name unconsumed, so the name and
                    // its value, however nested, are both skipped to keep the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are checked in argument order, so an object lacking both name and order_id
        // reports name.
        return EventToReviewDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            isOnline = isOnline ?: throw Util.missingProperty("isOnline", "is_online", reader),
            date = date ?: throw Util.missingProperty("date", "start_date", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            organizer = organizer
                ?: throw Util.missingProperty("organizer", "organizer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventToReviewDto?) {
        // Null cannot be written as an object, and callers needing that must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            this.beginObject()
            this.name("id")
            stringAdapter.toJson(writer, value_.id)
            this.name("name")
            stringAdapter.toJson(writer, value_.name)
            this.name("description")
            stringAdapter.toJson(writer, value_.description)
            this.name("is_online")
            booleanAdapter.toJson(writer, value_.isOnline)
            this.name("start_date")
            eventDateDtoAdapter.toJson(writer, value_.date)
            this.name("image")
            imageResourceDtoAdapter.toJson(writer, value_.image)
            this.name("order_id")
            stringAdapter.toJson(writer, value_.orderId)
            this.name("organizer")
            organizerDtoAdapter.toJson(writer, value_.organizer)
            this.endObject()
        }
    }
}
