/*
 * Reads and writes the ticket availability JSON object, mapping its snake_case keys onto
 * TicketAvailabilityDto properties. fromJson matches each key against options by position, hands
 * the value to one of three value adapters, and keeps each result in a local until the object
 * closes; only then is the DTO built. Every property except is_free may stay null, but is_free
 * must be present and non-null or reading fails. toJson writes all six keys in one fixed order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TicketAvailabilityDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketAvailabilityDto>() {

    /**
     * Order matters: selectName returns the index of the matched name here, and each index is a
     * branch in fromJson, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minimum_ticket_price", "maximum_ticket_price", "is_sold_out", "has_available_tickets",
        "is_free", "has_bogo_tickets"
    )

    private val nullablePriceDtoAdapter: JsonAdapter<PriceDto?> =
        moshi.adapter(PriceDto::class.java, emptySet(), "minimumTicketPrice")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSoldOut")

    /**
     * Used only for is_free, the one property the DTO requires.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFree")

    override fun toString(): String = "GeneratedJsonAdapter(TicketAvailabilityDto)"

    override fun fromJson(reader: JsonReader): TicketAvailabilityDto {
        var minimumTicketPrice: PriceDto? = null
        var maximumTicketPrice: PriceDto? = null
        var isSoldOut: Boolean? = null
        var hasAvailableTickets: Boolean? = null
        var isFree: Boolean? = null
        var isBogoTickets: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and is skipped with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> minimumTicketPrice = nullablePriceDtoAdapter.fromJson(reader)
                1 -> maximumTicketPrice = nullablePriceDtoAdapter.fromJson(reader)
                2 -> isSoldOut = nullableBooleanAdapter.fromJson(reader)
                3 -> hasAvailableTickets = nullableBooleanAdapter.fromJson(reader)
                // A present but null is_free fails here with unexpectedNull, while an absent one
                // is caught after the loop by missingProperty.
                4 -> isFree =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFree",
                        "is_free",
                        reader
                    )

                5 -> isBogoTickets = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TicketAvailabilityDto(
            minimumTicketPrice = minimumTicketPrice,
            maximumTicketPrice = maximumTicketPrice,
            isSoldOut = isSoldOut,
            hasAvailableTickets = hasAvailableTickets,
            isFree = isFree
                ?: throw Util.missingProperty("isFree", "is_free", reader),
            isBogoTickets = isBogoTickets
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketAvailabilityDto?) {
        if (value == null) {
            // Null DTOs aren't written here; callers that need null output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimum_ticket_price")
        nullablePriceDtoAdapter.toJson(writer, value.minimumTicketPrice)
        writer.name("maximum_ticket_price")
        nullablePriceDtoAdapter.toJson(writer, value.maximumTicketPrice)
        writer.name("is_sold_out")
        nullableBooleanAdapter.toJson(writer, value.isSoldOut)
        writer.name("has_available_tickets")
        nullableBooleanAdapter.toJson(writer, value.hasAvailableTickets)
        writer.name("is_free")
        booleanAdapter.toJson(writer, value.isFree)
        writer.name("has_bogo_tickets")
        nullableBooleanAdapter.toJson(writer, value.isBogoTickets)
        writer.endObject()
    }
}
