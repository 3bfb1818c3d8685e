/*
 * Converts one event JSON object to an EventDto and back, using Moshi's streaming reader and
 * writer. A fixed options table maps each of thirteen JSON keys to a branch index. Each branch
 * hands the value to a child adapter, which is obtained once from the Moshi instance at
 * construction. fromJson collects values into nullable locals and skips unknown keys. Only after
 * the closing brace does it check that the seven required fields arrived, and toJson writes the
 * same thirteen keys back in table order.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventDto>() {
    /**
     * The position of each key in this list is the index selectName returns, so 0 is id and 12 is
     * has_digital_content. Inserting or reordering a key shifts every when branch in fromJson, so
     * both must change together. Several JSON keys differ from the Kotlin property names: is_free
     * feeds free, logo feeds image, start and end feed startDate and endDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url", "summary", "is_free",
        "logo", "start", "end", "online_event", "organizer", "venue", "refund_policy", "has_digital_content")

    /**
     * Shared by the id and url fields; fromJson rejects a null result from it for both.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val textDtoAdapter: JsonAdapter<TextDto> = moshi.adapter(TextDto::class.java,
        emptySet(), "name")

    /**
     * Same String type as stringAdapter but typed nullable, because summary is optional and its
     * value is stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "summary")

    /**
     * Non-null Boolean for is_free, resolved through the primitive type; the boxed adapter further
     * down serves the optional online_event.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "free")

    private val nullableImageDtoAdapter: JsonAdapter<ImageDto?> =
        moshi.adapter(ImageDto::class.java, emptySet(), "image")

    /**
     * Used for the required start key, while the nullable DateDto adapter below serves the
     * optional end key.
     */
    private val dateDtoAdapter: JsonAdapter<DateDto> = moshi.adapter(DateDto::class.java,
        emptySet(), "startDate")

    private val nullableDateDtoAdapter: JsonAdapter<DateDto?> =
        moshi.adapter(DateDto::class.java, emptySet(), "endDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "online")

    private val nullableOrganizerDtoAdapter: JsonAdapter<OrganizerDto?> =
        moshi.adapter(OrganizerDto::class.java, emptySet(), "organizer")

    private val nullableVenueDtoAdapter: JsonAdapter<VenueDto?> =
        moshi.adapter(VenueDto::class.java, emptySet(), "venue")

    private val refundPolicyDtoAdapter: JsonAdapter<RefundPolicyDto> =
        moshi.adapter(RefundPolicyDto::class.java, emptySet(), "refundPolicy")

    private val digitalContentDtoAdapter: JsonAdapter<DigitalContentDto> =
        moshi.adapter(DigitalContentDto::class.java, emptySet(), "digitalContent")

    /**
     * The capacity 30 is the exact length of GeneratedJsonAdapter(EventDto): 21 + 8 + 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("EventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDto {
        // Every field starts null so the checks after the loop can tell which keys never appeared;
        // a key seen twice keeps its last value.
        var id: String? = null
        var name: TextDto? = null
        var url: String? = null
        var summary: String? = null
        var free: Boolean? = null
        var image: ImageDto? = null
        var startDate: DateDto? = null
        var endDate: DateDto? = null
        var online: Boolean? = null
        var organizer: OrganizerDto? = null
        var venue: VenueDto? = null
        var refundPolicy: RefundPolicyDto? = null
        var digitalContent: DigitalContentDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A required key that is present with a JSON null fails here at once, before
                    // the rest of the object is read. The error names both the property and the
                    // JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = textDtoAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }

                // Optional field: an explicit null and an absent key both leave summary null.
                3 -> summary = nullableStringAdapter.fromJson(reader)
                4 -> {
                    free = booleanAdapter.fromJson(reader)
                    if (free == null) {
                        // The property is free but the JSON key is is_free, so the error carries
                        // both spellings.
                        throw Util.unexpectedNull("free", "is_free", reader)
                    }
                }

                5 -> image = nullableImageDtoAdapter.fromJson(reader)
                6 -> {
                    startDate = dateDtoAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "start", reader)
                    }
                }

                7 -> endDate = nullableDateDtoAdapter.fromJson(reader)
                8 -> online = nullableBooleanAdapter.fromJson(reader)
                9 -> organizer = nullableOrganizerDtoAdapter.fromJson(reader)
                10 -> venue = nullableVenueDtoAdapter.fromJson(reader)
                11 -> {
                    refundPolicy = refundPolicyDtoAdapter.fromJson(reader)
                    if (refundPolicy == null) {
                        throw Util.unexpectedNull("refundPolicy", "refund_policy", reader)
                    }
                }

                12 -> {
                    digitalContent = digitalContentDtoAdapter.fromJson(reader)
                    if (digitalContent == null) {
                        throw Util.unexpectedNull("digitalContent", "has_digital_content", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, because skipping only the name would leave the reader
                    // on the unwanted value for the next selectName.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation, so any missing-property error below is
        // raised only after the whole object has been read.
        reader.endObject()
        // Checks run in field order, so an object lacking both url and start reports url first;
        // the cast to Throwable only satisfies the compiler.
        @Suppress("USELESS_CAST")
        if (id == null)
            throw Util.missingProperty("id", "id", reader) as Throwable
        @Suppress("USELESS_CAST")
        if (name == null)
            throw Util.missingProperty("name", "name", reader) as Throwable
        @Suppress("USELESS_CAST")
        if (url == null)
            throw Util.missingProperty("url", "url", reader) as Throwable
        @Suppress("USELESS_CAST")
        if (free == null)
            throw Util.missingProperty("free", "is_free", reader) as Throwable
        @Suppress("USELESS_CAST")
        if (startDate == null)
            throw Util.missingProperty("startDate", "start", reader) as Throwable
        @Suppress("USELESS_CAST")
        if (refundPolicy == null)
            throw Util.missingProperty("refundPolicy", "refund_policy", reader) as Throwable
        @Suppress("USELESS_CAST")
        if (digitalContent == null)
            throw Util.missingProperty("digitalContent", "has_digital_content", reader) as Throwable
        // The seven required locals are smart-cast to non-null here, and the six optional ones
        // pass through as null when absent.
        return EventDto(id, name, url, summary, free, image, startDate, endDate,
            online, organizer, venue, refundPolicy, digitalContent)
    }

    override fun toJson(writer: JsonWriter, value_: EventDto?) {
        // A null top-level value is refused; callers must wrap the adapter with nullSafe to write
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order under their JSON spellings, so output read back by
        // fromJson maps to the same fields. Null optional values are passed to their adapters like
        // any other value.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        textDtoAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("is_free")
        booleanAdapter.toJson(writer, value_.free)
        writer.name("logo")
        nullableImageDtoAdapter.toJson(writer, value_.image)
        writer.name("start")
        dateDtoAdapter.toJson(writer, value_.startDate)
        writer.name("end")
        nullableDateDtoAdapter.toJson(writer, value_.endDate)
        writer.name("online_event")
        nullableBooleanAdapter.toJson(writer, value_.online)
        writer.name("organizer")
        nullableOrganizerDtoAdapter.toJson(writer, value_.organizer)
        writer.name("venue")
        nullableVenueDtoAdapter.toJson(writer, value_.venue)
        writer.name("refund_policy")
        refundPolicyDtoAdapter.toJson(writer, value_.refundPolicy)
        writer.name("has_digital_content")
        digitalContentDtoAdapter.toJson(writer, value_.digitalContent)
        writer.endObject()
    }
}
