/*
 * Reads and writes DiscountsResponse as a JSON object, sending the two flags to one shared Boolean
 * adapter and openDiscount to a nullable adapter. Fields are gathered into nullable locals while
 * the keys are scanned in any order, then checked after endObject. Either flag being absent or
 * null raises an error that names it, while openDiscount may be missing or null. Unknown keys are
 * skipped, and writing puts the three keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DiscountsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscountsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("hasBogoTickets", "hasEarlyBirdTickets", "openDiscount")

    /**
     * Both flags share this adapter, since they have the same type and no qualifiers.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasBogoTickets")

    private val nullableOpenDiscountResponseAdapter: JsonAdapter<OpenDiscountResponse?> =
        moshi.adapter(OpenDiscountResponse::class.java, emptySet(), "openDiscount")

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DiscountsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): DiscountsResponse {
        // Locals are nullable even for non-null fields so that a key never seen can be told apart
        // from a parsed value. For example, input {"hasBogoTickets":true} leaves
        // hasEarlyBirdTickets null, and construction throws missingProperty.
        var hasBogoTickets: Boolean? = null
        var hasEarlyBirdTickets: Boolean? = null
        var openDiscount: OpenDiscountResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasBogoTickets = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hasBogoTickets", "hasBogoTickets", reader)
                1 -> hasEarlyBirdTickets = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hasEarlyBirdTickets", "hasEarlyBirdTickets",
                            reader)
                // There is no null check here because openDiscount is optional, so a JSON null and
                // a missing key both yield null.
                2 -> openDiscount = nullableOpenDiscountResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscountsResponse(
            hasBogoTickets = hasBogoTickets ?: throw
                    Util.missingProperty("hasBogoTickets", "hasBogoTickets", reader),
            hasEarlyBirdTickets = hasEarlyBirdTickets ?: throw
                    Util.missingProperty("hasEarlyBirdTickets", "hasEarlyBirdTickets",
                    reader),
            openDiscount = openDiscount,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DiscountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasBogoTickets")
        booleanAdapter.toJson(writer, value_.hasBogoTickets)
        writer.name("hasEarlyBirdTickets")
        booleanAdapter.toJson(writer, value_.hasEarlyBirdTickets)
        writer.name("openDiscount")
        nullableOpenDiscountResponseAdapter.toJson(writer, value_.openDiscount)
        writer.endObject()
    }
}
