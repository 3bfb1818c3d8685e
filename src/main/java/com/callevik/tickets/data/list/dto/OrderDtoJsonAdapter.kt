/*
 * Converts between an order JSON object and OrderDto, mapping keys such as costs, first_name and
 * refund_requests onto the Kotlin properties. Each value is handled by a Moshi adapter that is
 * created once in the constructor. fromJson reads keys in any order into local variables and
 * rejects explicit nulls and missing keys for non-null properties. It then picks one of two
 * constructors depending on whether attendees appeared. toJson writes all fourteen keys in one
 * fixed order, and the only mutable state is the cached constructor.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("Unused")
class OrderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDto>() {

    @Volatile
    private var constructorRef: Constructor<OrderDto>? = null

    /**
     * selectName returns a name's position in this list, and fromJson's when branches use that
     * position as their case number. Reordering or inserting names here must therefore be mirrored
     * there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "costs", "name", "created", "changed", "first_name", "last_name", "email", "status",
        "is_pending_order_form", "event_id", "attendees", "event", "refund_requests"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val chargeDtoAdapter: JsonAdapter<ChargeDto> = moshi.adapter(
        ChargeDto::class.java,
        emptySet(), "charges"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "updated"
    )

    private val orderStatusDtoAdapter: JsonAdapter<OrderStatusDto> = moshi.adapter(
        OrderStatusDto::class.java,
        emptySet(), "status"
    )

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive, so a JSON null can be
     * held as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class
            .javaObjectType, emptySet(), "pendingAnswers"
    )

    private val nullableListOfAttendeeDtoAdapter: JsonAdapter<List<AttendeeDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AttendeeDto::class.java),
        emptySet(), "attendees"
    )

    private val eventDtoAdapter: JsonAdapter<EventDto> = moshi.adapter(
        EventDto::class.java,
        emptySet(), "event"
    )

    private val nullableRefundRequestDtoAdapter: JsonAdapter<RefundRequestDto?> = moshi.adapter(
        RefundRequestDto::class.java,
        emptySet(), "refund"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OrderDto)"

    /**
     * Duplicate keys overwrite the local, so the last value wins. Required properties are checked
     * twice: an explicit null throws at once via unexpectedNull, and a key that never appeared
     * throws after endObject via missingProperty. Absent nullable properties stay null.
     */
    override fun fromJson(reader: JsonReader): OrderDto {
        reader.beginObject()
        var id: String? = null
        var charges: ChargeDto? = null
        var name: String? = null
        var created: String? = null
        var updated: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var status: OrderStatusDto? = null
        var pendingAnswers: Boolean? = null
        var eventId: String? = null
        var attendees: List<AttendeeDto>? = null
        var event: EventDto? = null
        var refund: RefundRequestDto? = null
        // Starts with every bit set (-1). Only bit 11 is ever cleared, recording that attendees,
        // the twelfth constructor parameter, was present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id",
                        reader
                    )
                }

                1 -> {
                    charges = chargeDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "charges",
                        "costs", reader
                    )
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name", "name",
                        reader
                    )
                }

                3 -> {
                    created = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "created",
                        "created", reader
                    )
                }

                // Absent and null both leave updated as null, with no error.
                4 -> updated = nullableStringAdapter.fromJson(reader)

                5 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "firstName",
                        "first_name", reader
                    )
                }

                6 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastName",
                        "last_name", reader
                    )
                }

                7 -> {
                    email = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "email", "email",
                        reader
                    )
                }

                8 -> {
                    status = orderStatusDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status", "status",
                        reader
                    )
                }

                9 -> pendingAnswers = nullableBooleanAdapter.fromJson(reader)

                10 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventId",
                        "event_id", reader
                    )
                }

                11 -> {
                    attendees = nullableListOfAttendeeDtoAdapter.fromJson(reader)
                    // -2049 is ~2048, every bit except bit 11 (2048 = 1 shl 11), so only that bit
                    // is cleared. This happens even for a JSON null, so an explicit null is passed
                    // on instead of the default.
                    mask0 = mask0 and -2049
                }

                12 -> event = eventDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "event",
                    "event", reader
                )

                13 -> refund = nullableRefundRequestDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // mask0 is -2049 only when attendees was read, and then the ordinary constructor gets
        // every value. Otherwise mask0 is still -1 and the else branch lets the constructor's
        // default for attendees apply.
        if (mask0 == -2049) {
            return OrderDto(
                id = id ?: throw missingProperty(
                    "id", "id",
                    reader
                ),
                charges = charges ?: throw missingProperty("charges", "costs", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                created = created ?: throw missingProperty("created", "created", reader),
                updated = updated,
                firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
                lastName = lastName ?: throw missingProperty("lastName", "last_name", reader),
                email = email ?: throw missingProperty("email", "email", reader),
                status = status ?: throw missingProperty("status", "status", reader),
                pendingAnswers = pendingAnswers,
                eventId = eventId ?: throw missingProperty("eventId", "event_id", reader),
                attendees = attendees,
                event = event ?: throw missingProperty("event", "event", reader),
                refund = refund
            )
        } else {
            // The parameter list is the fourteen property types followed by an Int mask and a
            // DefaultConstructorMarker. javaObjectType and List::class.java match the boxed
            // Boolean and the erased list type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderDto> =
                this.constructorRef ?: OrderDto::class.java.getDeclaredConstructor(
                    String::class.java, ChargeDto::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, OrderStatusDto::class.java, Boolean::class.javaObjectType,
                    String::class.java, List::class.java, EventDto::class.java,
                    RefundRequestDto::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing mask0 (-1 here) marks parameters that take their defaults, so the null
            // passed for attendees is replaced. The required checks still run before the call, and
            // the marker argument is always null.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                charges ?: throw missingProperty("charges", "costs", reader),
                name ?: throw missingProperty("name", "name", reader),
                created ?: throw missingProperty("created", "created", reader),
                updated,
                firstName ?: throw missingProperty("firstName", "first_name", reader),
                lastName ?: throw missingProperty("lastName", "last_name", reader),
                email ?: throw missingProperty("email", "email", reader),
                status ?: throw missingProperty("status", "status", reader),
                pendingAnswers,
                eventId ?: throw missingProperty("eventId", "event_id", reader),
                attendees,
                event ?: throw missingProperty("event", "event", reader),
                refund,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes the JSON names in the same order as options. A null value throws; wrapping the
     * adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: OrderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("costs")
        chargeDtoAdapter.toJson(writer, value.charges)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("changed")
        // updated, pendingAnswers, attendees and refund may be null. JsonWriter then drops the
        // null together with its name unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value.updated)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("status")
        orderStatusDtoAdapter.toJson(writer, value.status)
        writer.name("is_pending_order_form")
        nullableBooleanAdapter.toJson(writer, value.pendingAnswers)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("attendees")
        nullableListOfAttendeeDtoAdapter.toJson(writer, value.attendees)
        writer.name("event")
        eventDtoAdapter.toJson(writer, value.event)
        writer.name("refund_requests")
        nullableRefundRequestDtoAdapter.toJson(writer, value.refund)
        writer.endObject()
    }
}
