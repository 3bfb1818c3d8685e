/*
 * Converts between JSON objects with twenty snake_case keys and TicketAvailabilityDto using Moshi.
 * The constructor fetches one delegate adapter per value type from the supplied Moshi, and
 * fromJson and toJson both route each key's value through those shared delegates. Reading collects
 * every value into a local variable, enforces presence and non-null values for the Int and Boolean
 * keys, then builds the DTO. Writing emits all twenty keys in the same order as the options table.
 * No state changes after construction, so one instance can serve any number of reads and writes.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketAvailabilityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketAvailabilityDto>() {
    /**
     * Key table for selectName: the position of each name is the index matched by the when
     * branches in fromJson, so inserting, removing or reordering a name here means renumbering
     * those branches. For example, "remaining_capacity" sits at index 4 and is handled by branch
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_sales_date", "quantity_sold_add_on",
        "minimum_ticket_price_rounded", "quantity_sold_paid", "remaining_capacity", "end_sales_date",
        "num_ticket_classes", "has_available_hidden_tickets", "maximum_ticket_price", "minimum_ticket_price",
        "is_free", "maximum_ticket_price_rounded", "is_hold_unavailable", "waitlist_available",
        "has_available_tickets", "common_sale_end_date", "waitlist_enabled", "is_sold_out",
        "quantity_sold_free", "quantity_sold")

    /**
     * Each value type gets one delegate, shared by every property of that type; the third argument
     * names only the first property of that type.
     */
    private val nullableTicketSalesDateDtoAdapter: JsonAdapter<TicketSalesDateDto?> =
        moshi.adapter(TicketSalesDateDto::class.java, emptySet(), "startSalesDate")

    /**
     * The !! cannot fail because Int::class.javaPrimitiveType is non-null for Int; this one
     * adapter reads and writes all six count fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "quantitySoldAddOn")

    /**
     * Shared by the four price properties: minimum and maximum, each in plain and rounded form.
     */
    private val nullableTicketPriceDtoAdapter: JsonAdapter<TicketPriceDto?> =
        moshi.adapter(TicketPriceDto::class.java, emptySet(), "minimumTicketPriceRounded")

    private val nullableEndSalesDateDtoAdapter: JsonAdapter<EndSalesDateDto?> =
        moshi.adapter(EndSalesDateDto::class.java, emptySet(), "endSalesDate")

    /**
     * Serves all seven Boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "hasAvailableHiddenTickets")

    /**
     * Only commonSaleEndDate is read as a bare string; the two other dates go through their own
     * DTO adapters.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "commonSaleEndDate")

    /**
     * Capacity 43 is exactly the label's length: 21 characters for the prefix with its opening
     * parenthesis, 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(43).apply {
            append("GeneratedJsonAdapter(").append("TicketAvailabilityDto").append(')')
        }.toString()


    /**
     * Reads one JSON object. Every local starts as null, so after the loop a null in a required
     * local means its key never appeared; the optional object and string keys simply stay null
     * when absent.
     */
    override fun fromJson(reader: JsonReader): TicketAvailabilityDto {
        var startSalesDate: TicketSalesDateDto? = null
        var quantitySoldAddOn: Int? = null
        var minimumTicketPriceRounded: TicketPriceDto? = null
        var quantitySoldPaid: Int? = null
        var remainingCapacity: Int? = null
        var endSalesDate: EndSalesDateDto? = null
        var numTicketClasses: Int? = null
        var hasAvailableHiddenTickets: Boolean? = null
        var maximumTicketPrice: TicketPriceDto? = null
        var minimumTicketPrice: TicketPriceDto? = null
        var isFree: Boolean? = null
        var maximumTicketPriceRounded: TicketPriceDto? = null
        var isHoldUnavailable: Boolean? = null
        var waitlistAvailable: Boolean? = null
        var hasAvailableTickets: Boolean? = null
        var commonSaleEndDate: String? = null
        var waitlistEnabled: Boolean? = null
        var isSoldOut: Boolean? = null
        var quantitySoldFree: Int? = null
        var quantitySold: Int? = null

        reader.beginObject()

        // Keys may arrive in any order; a repeated key is read again and its later value replaces
        // the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An index of -1 means the name is not in the table and selectName has not
                    // consumed it, so both the name and its whole value, nested or not, must be
                    // skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional key: the result is stored as is, null included, with no check.
                0 -> startSalesDate = nullableTicketSalesDateDtoAdapter.fromJson(reader)
                1 -> {
                    quantitySoldAddOn = intAdapter.fromJson(reader)
                    // Rejects a null result at once, with the JSON key and reader path in the
                    // error, instead of leaving it to the missing-key checks after the loop.
                    if (quantitySoldAddOn == null) {
                        throw Util.unexpectedNull("quantitySoldAddOn", "quantity_sold_add_on", reader)
                    }
                }
                2 -> minimumTicketPriceRounded = nullableTicketPriceDtoAdapter.fromJson(reader)
                3 -> {
                    quantitySoldPaid = intAdapter.fromJson(reader)
                    if (quantitySoldPaid == null) {
                        throw Util.unexpectedNull("quantitySoldPaid", "quantity_sold_paid", reader)
                    }
                }
                4 -> {
                    remainingCapacity = intAdapter.fromJson(reader)
                    if (remainingCapacity == null) {
                        throw Util.unexpectedNull("remainingCapacity", "remaining_capacity", reader)
                    }
                }
                5 -> endSalesDate = nullableEndSalesDateDtoAdapter.fromJson(reader)
                6 -> {
                    numTicketClasses = intAdapter.fromJson(reader)
                    if (numTicketClasses == null) {
                        throw Util.unexpectedNull("numTicketClasses", "num_ticket_classes", reader)
                    }
                }
                7 -> {
                    hasAvailableHiddenTickets = booleanAdapter.fromJson(reader)
                    if (hasAvailableHiddenTickets == null) {
                        throw Util.unexpectedNull("hasAvailableHiddenTickets", "has_available_hidden_tickets",
                            reader)
                    }
                }
                8 -> maximumTicketPrice = nullableTicketPriceDtoAdapter.fromJson(reader)
                9 -> minimumTicketPrice = nullableTicketPriceDtoAdapter.fromJson(reader)
                10 -> {
                    isFree = booleanAdapter.fromJson(reader)
                    if (isFree == null) {
                        throw Util.unexpectedNull("isFree", "is_free", reader)
                    }
                }
                11 -> maximumTicketPriceRounded = nullableTicketPriceDtoAdapter.fromJson(reader)
                12 -> {
                    isHoldUnavailable = booleanAdapter.fromJson(reader)
                    if (isHoldUnavailable == null) {
                        throw Util.unexpectedNull("isHoldUnavailable", "is_hold_unavailable", reader)
                    }
                }
                13 -> {
                    waitlistAvailable = booleanAdapter.fromJson(reader)
                    if (waitlistAvailable == null) {
                        throw Util.unexpectedNull("waitlistAvailable", "waitlist_available", reader)
                    }
                }
                14 -> {
                    hasAvailableTickets = booleanAdapter.fromJson(reader)
                    if (hasAvailableTickets == null) {
                        throw Util.unexpectedNull("hasAvailableTickets", "has_available_tickets", reader)
                    }
                }
                // Optional like the object-typed keys; no null check follows.
                15 -> commonSaleEndDate = nullableStringAdapter.fromJson(reader)
                16 -> {
                    waitlistEnabled = booleanAdapter.fromJson(reader)
                    if (waitlistEnabled == null) {
                        throw Util.unexpectedNull("waitlistEnabled", "waitlist_enabled", reader)
                    }
                }
                17 -> {
                    isSoldOut = booleanAdapter.fromJson(reader)
                    if (isSoldOut == null) {
                        throw Util.unexpectedNull("isSoldOut", "is_sold_out", reader)
                    }
                }
                18 -> {
                    quantitySoldFree = intAdapter.fromJson(reader)
                    if (quantitySoldFree == null) {
                        throw Util.unexpectedNull("quantitySoldFree", "quantity_sold_free", reader)
                    }
                }
                19 -> {
                    quantitySold = intAdapter.fromJson(reader)
                    if (quantitySold == null) {
                        throw Util.unexpectedNull("quantitySold", "quantity_sold", reader)
                    }
                }
            }
        }
        // Required keys are checked only after the closing brace is consumed, and in this fixed
        // order.
        reader.endObject()
        // An object lacking several required keys reports only the first in this sequence. For
        // example, one missing both quantity_sold_paid and is_free fails on quantity_sold_paid.
        if (quantitySoldAddOn == null) {
            throw Util.missingProperty("quantitySoldAddOn", "quantity_sold_add_on", reader)
        }
        if (quantitySoldPaid == null) {
            throw Util.missingProperty("quantitySoldPaid", "quantity_sold_paid", reader)
        }
        if (remainingCapacity == null) {
            throw Util.missingProperty("remainingCapacity", "remaining_capacity", reader)
        }
        if (numTicketClasses == null) {
            throw Util.missingProperty("numTicketClasses", "num_ticket_classes", reader)
        }
        if (hasAvailableHiddenTickets == null) {
            throw Util.missingProperty("hasAvailableHiddenTickets", "has_available_hidden_tickets", reader)
        }
        if (isFree == null) {
            throw Util.missingProperty("isFree", "is_free", reader)
        }
        if (isHoldUnavailable == null) {
            throw Util.missingProperty("isHoldUnavailable", "is_hold_unavailable", reader)
        }
        if (waitlistAvailable == null) {
            throw Util.missingProperty("waitlistAvailable", "waitlist_available", reader)
        }
        if (hasAvailableTickets == null) {
            throw Util.missingProperty("hasAvailableTickets", "has_available_tickets", reader)
        }
        if (waitlistEnabled == null) {
            throw Util.missingProperty("waitlistEnabled", "waitlist_enabled", reader)
        }
        if (isSoldOut == null) {
            throw Util.missingProperty("isSoldOut", "is_sold_out", reader)
        }
        if (quantitySoldFree == null) {
            throw Util.missingProperty("quantitySoldFree", "quantity_sold_free", reader)
        }
        if (quantitySold == null) {
            throw Util.missingProperty("quantitySold", "quantity_sold", reader)
        }
        // Arguments are positional, so their order must match TicketAvailabilityDto's constructor.
        // The checks above smart-cast the required locals, so they pass as non-null Int and
        // Boolean.
        return TicketAvailabilityDto(startSalesDate, quantitySoldAddOn, minimumTicketPriceRounded,
            quantitySoldPaid, remainingCapacity, endSalesDate, numTicketClasses, hasAvailableHiddenTickets,
            maximumTicketPrice, minimumTicketPrice, isFree, maximumTicketPriceRounded, isHoldUnavailable,
            waitlistAvailable, hasAvailableTickets, commonSaleEndDate, waitlistEnabled, isSoldOut,
            quantitySoldFree, quantitySold)
    }

    /**
     * Writes every key on each call, nullable ones included, in the same order as the options
     * table; nullable properties are handed unchanged to their delegates.
     */
    override fun toJson(writer: JsonWriter, value_: TicketAvailabilityDto?) {
        // A null DTO is rejected with a NullPointerException instead of being written; callers
        // needing null output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key strings written here must match those in options exactly, or a written object would
        // not read back into the same fields.
        writer.name("start_sales_date")
        nullableTicketSalesDateDtoAdapter.toJson(writer, value_.startSalesDate)
        writer.name("quantity_sold_add_on")
        intAdapter.toJson(writer, value_.quantitySoldAddOn)
        writer.name("minimum_ticket_price_rounded")
        nullableTicketPriceDtoAdapter.toJson(writer, value_.minimumTicketPriceRounded)
        writer.name("quantity_sold_paid")
        intAdapter.toJson(writer, value_.quantitySoldPaid)
        writer.name("remaining_capacity")
        intAdapter.toJson(writer, value_.remainingCapacity)
        writer.name("end_sales_date")
        nullableEndSalesDateDtoAdapter.toJson(writer, value_.endSalesDate)
        writer.name("num_ticket_classes")
        intAdapter.toJson(writer, value_.numTicketClasses)
        writer.name("has_available_hidden_tickets")
        booleanAdapter.toJson(writer, value_.hasAvailableHiddenTickets)
        writer.name("maximum_ticket_price")
        nullableTicketPriceDtoAdapter.toJson(writer, value_.maximumTicketPrice)
        writer.name("minimum_ticket_price")
        nullableTicketPriceDtoAdapter.toJson(writer, value_.minimumTicketPrice)
        writer.name("is_free")
        booleanAdapter.toJson(writer, value_.isFree)
        writer.name("maximum_ticket_price_rounded")
        nullableTicketPriceDtoAdapter.toJson(writer, value_.maximumTicketPriceRounded)
        writer.name("is_hold_unavailable")
        booleanAdapter.toJson(writer, value_.isHoldUnavailable)
        writer.name("waitlist_available")
        booleanAdapter.toJson(writer, value_.waitlistAvailable)
        writer.name("has_available_tickets")
        booleanAdapter.toJson(writer, value_.hasAvailableTickets)
        writer.name("common_sale_end_date")
        nullableStringAdapter.toJson(writer, value_.commonSaleEndDate)
        writer.name("waitlist_enabled")
        booleanAdapter.toJson(writer, value_.waitlistEnabled)
        writer.name("is_sold_out")
        booleanAdapter.toJson(writer, value_.isSoldOut)
        writer.name("quantity_sold_free")
        intAdapter.toJson(writer, value_.quantitySoldFree)
        writer.name("quantity_sold")
        intAdapter.toJson(writer, value_.quantitySold)
        writer.endObject()
    }
}
