/*
 * Converts between the JSON form of an attendee and AttendeeDto using Moshi. The constructor asks
 * the Moshi instance once for an adapter per field type, and fromJson and toJson reuse those
 * adapters, so several fields share one string or boolean adapter. fromJson walks the object key
 * by key into local variables and builds the DTO only after the closing brace, so key order in the
 * input does not matter. toJson writes the same eleven keys in a fixed order and maps snake_case
 * JSON names such as checked_in and assigned_unit to the Kotlin properties.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AttendeeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AttendeeDto>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so the when
     * branches 0 to 10 depend on this order; for example, assigned_unit is index 10 and fills
     * seat.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity", "checked_in",
            "cancelled", "refunded", "status", "ticket_class_name", "ticket_class_id", "profile",
            "barcodes", "assigned_unit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "checkedIn")

    private val attendeeProfileDtoAdapter: JsonAdapter<AttendeeProfileDto> =
            moshi.adapter(AttendeeProfileDto::class.java, emptySet(), "profile")

    private val listOfBarcodeDtoAdapter: JsonAdapter<List<BarcodeDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BarcodeDto::class.java),
            emptySet(), "barcodes")

    /**
     * This is the only adapter whose result is stored without a null check, which makes seat the
     * one optional attendee property.
     */
    private val nullableSeatDtoAdapter: JsonAdapter<SeatDto?> = moshi.adapter(SeatDto::class.java,
            emptySet(), "seat")

    /**
     * The capacity 33 is the exact length of the result: 21 characters of prefix, plus 11 for
     * AttendeeDto, plus the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AttendeeDto").append(')') }

    public override fun fromJson(reader: JsonReader): AttendeeDto {
        // Every field starts as null, so a value still null after the loop means its key never
        // appeared; a repeated key overwrites the earlier value.
        var id: String? = null
        var quantity: Int? = null
        var checkedIn: Boolean? = null
        var cancelled: Boolean? = null
        var refunded: Boolean? = null
        var status: String? = null
        var ticketName: String? = null
        var ticketClassId: String? = null
        var profile: AttendeeProfileDto? = null
        var barcodes: List<BarcodeDto>? = null
        var seat: SeatDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null for a required field throws at once, and
                // the error names both the Kotlin property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> quantity = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                2 -> checkedIn = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("checkedIn", "checked_in", reader)
                3 -> cancelled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cancelled", "cancelled", reader)
                4 -> refunded = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("refunded", "refunded", reader)
                5 -> status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                6 -> ticketName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ticketName", "ticket_class_name", reader)
                7 -> ticketClassId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ticketClassId", "ticket_class_id", reader)
                8 -> profile = attendeeProfileDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("profile", "profile", reader)
                9 -> barcodes = listOfBarcodeDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("barcodes", "barcodes", reader)
                // Whatever the seat adapter returns, null included, is accepted, and a missing
                // assigned_unit key leaves seat null instead of failing.
                10 -> seat = nullableSeatDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // unknown keys never fail the parse.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after endObject, so an absent key fails here rather
        // than in the loop, and the error names the first missing field in constructor order.
        reader.endObject()
        return AttendeeDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            checkedIn = checkedIn ?: throw Util.missingProperty("checkedIn", "checked_in", reader),
            cancelled = cancelled ?: throw Util.missingProperty("cancelled", "cancelled", reader),
            refunded = refunded ?: throw Util.missingProperty("refunded", "refunded", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            ticketName = ticketName ?: throw Util.missingProperty("ticketName", "ticket_class_name",
                    reader),
            ticketClassId = ticketClassId ?: throw Util.missingProperty("ticketClassId",
                    "ticket_class_id", reader),
            profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
            barcodes = barcodes ?: throw Util.missingProperty("barcodes", "barcodes", reader),
            seat = seat
        )
    }

    /**
     * Every key is written on each call, even when seat is null; how that null appears is left to
     * nullableSeatDtoAdapter and the writer's settings.
     */
    public override fun toJson(writer: JsonWriter, value_: AttendeeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("checked_in")
        booleanAdapter.toJson(writer, value_.checkedIn)
        writer.name("cancelled")
        booleanAdapter.toJson(writer, value_.cancelled)
        writer.name("refunded")
        booleanAdapter.toJson(writer, value_.refunded)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("ticket_class_name")
        stringAdapter.toJson(writer, value_.ticketName)
        writer.name("ticket_class_id")
        stringAdapter.toJson(writer, value_.ticketClassId)
        writer.name("profile")
        attendeeProfileDtoAdapter.toJson(writer, value_.profile)
        writer.name("barcodes")
        listOfBarcodeDtoAdapter.toJson(writer, value_.barcodes)
        writer.name("assigned_unit")
        nullableSeatDtoAdapter.toJson(writer, value_.seat)
        writer.endObject()
    }
}
