/*
 * Reads and writes EventDateDto as a JSON object with "timezone" and "local" keys. Each value goes
 * through the ZoneId or LocalDateTime adapter taken from the Moshi instance passed in, so that
 * instance must be able to supply both.
 */
package com.callevik.android.reviews.data.datasource.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime
import java.time.ZoneId

class EventDateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EventDateDto>() {

    /**
     * selectName returns the index of a key in this list, 0 for "timezone" and 1 for "local", or
     * -1 for any other key. The when branches in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("timezone", "local")
    private val zoneIdAdapter = moshi.adapter<ZoneId>(ZoneId::class.java, emptySet(), "timezone")
    private val localDateTimeAdapter =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "local")

    /**
     * An explicit JSON null for either key fails at once, and a missing key fails only after the
     * whole object is read. If a key repeats, the last value wins. Unknown keys are skipped, so
     * extra server fields are tolerated.
     */
    override fun fromJson(reader: JsonReader): EventDateDto {
        var timezone: ZoneId? = null
        var local: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timezone =
                    zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timezone",
                        "timezone",
                        reader
                    )

                1 -> local =
                    localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "local",
                        "local",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventDateDto(
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            local = local ?: throw Util.missingProperty("local", "local", reader)
        )
    }

    /**
     * Writes timezone first, then local, with no null handling for either field.
     */
    override fun toJson(writer: JsonWriter, value: EventDateDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timezone")
        zoneIdAdapter.toJson(writer, value.timezone)
        writer.name("local")
        localDateTimeAdapter.toJson(writer, value.local)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EventDateDto").append(')')
    }
}
