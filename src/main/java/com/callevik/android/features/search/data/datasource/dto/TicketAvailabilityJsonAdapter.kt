/*
 * Converts TicketAvailability to and from a JSON object with the keys "has_available_tickets",
 * "is_free" and "is_sold_out". fromJson matches each key by index, decodes it into a local through
 * one shared nullable Boolean adapter, and skips any other key. It constructs the object after
 * endObject. toJson writes all three keys in a fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TicketAvailabilityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketAvailability>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("has_available_tickets", "is_free", "is_sold_out")

    /**
     * One boxed-Boolean adapter serves all three fields, since they share the type Boolean?.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasAvailableTickets")

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("TicketAvailability").append(')') }

    override fun fromJson(reader: JsonReader): TicketAvailability {
        reader.beginObject()
        var hasAvailableTickets: Boolean? = null
        var isFree: Boolean? = null
        var isSoldOut: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasAvailableTickets = nullableBooleanAdapter.fromJson(reader)
                1 -> isFree = nullableBooleanAdapter.fromJson(reader)
                2 -> isSoldOut = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike required fields, there is no missing-key check here: a key absent from the input
        // simply yields null.
        return TicketAvailability(
            hasAvailableTickets = hasAvailableTickets,
            isFree = isFree,
            isSoldOut = isSoldOut,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketAvailability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_available_tickets")
        // Null flags pass through to the inner adapter, so whether a null key is written or
        // dropped depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.hasAvailableTickets)
        writer.name("is_free")
        nullableBooleanAdapter.toJson(writer, value_.isFree)
        writer.name("is_sold_out")
        nullableBooleanAdapter.toJson(writer, value_.isSoldOut)
        writer.endObject()
    }
}
