/*
 * Reads and writes a ChargeDto as a JSON object with five required amount keys, each parsed by one
 * shared AmountDto adapter. fromJson walks the object's keys once and matches each against a fixed
 * options table by index. It collects each amount into a local and checks that all five were seen
 * only after the closing brace. toJson writes the same five keys in a fixed order. A present key
 * with a null value fails at once, an absent key fails at the end, and unknown keys are skipped.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeDto>() {
    /**
     * Order matters here: selectName returns the index of the matched key in this list, so the
     * when branches 0 to 4 must follow it.
     */
    private val options: JsonReader.Options =
        JsonReader
            .Options
            .of("base_price", "callevik_fee", "gross", "payment_fee", "tax")

    /**
     * One AmountDto adapter serves all five fields because they share a type.
     */
    private val amountDtoAdapter: JsonAdapter<AmountDto> =
        moshi.adapter(AmountDto::class.java, emptySet(), "base")

    override fun fromJson(reader: JsonReader): ChargeDto {
        var base: AmountDto? = null
        var callevikFee: AmountDto? = null
        var gross: AmountDto? = null
        var paymentFee: AmountDto? = null
        var tax: AmountDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    base = amountDtoAdapter.fromJson(reader)
                    if (base == null) {
                        throw Util.unexpectedNull("base", "base_price", reader)
                    }
                }
                1 -> {
                    callevikFee = amountDtoAdapter.fromJson(reader)
                    if (callevikFee == null) {
                        throw Util.unexpectedNull("callevikFee", "callevik_fee", reader)
                    }
                }
                2 -> {
                    gross = amountDtoAdapter.fromJson(reader)
                    if (gross == null) {
                        throw Util.unexpectedNull("gross", "gross", reader)
                    }
                }
                3 -> {
                    paymentFee = amountDtoAdapter.fromJson(reader)
                    if (paymentFee == null) {
                        throw Util.unexpectedNull("paymentFee", "payment_fee", reader)
                    }
                }
                4 -> {
                    tax = amountDtoAdapter.fromJson(reader)
                    if (tax == null) {
                        throw Util.unexpectedNull("tax", "tax", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so the name is skipped
                    // before the value, and skipValue passes over a nested object or array whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported here, after endObject, in the order of the checks, so a body
        // lacking both base_price and tax fails on base_price.
        return ChargeDto(
            base = base ?: throw Util.missingProperty("base", "base_price", reader),
            callevikFee = callevikFee
                ?: throw Util.missingProperty("callevikFee", "callevik_fee", reader),
            gross = gross ?: throw Util.missingProperty("gross", "gross", reader),
            paymentFee = paymentFee ?: throw Util.missingProperty("paymentFee", "payment_fee", reader),
            tax = tax ?: throw Util.missingProperty("tax", "tax", reader)
        )
    }

    override fun toJson(writer: JsonWriter, chargeDto: ChargeDto?) {
        val chargeDto = chargeDto
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("base_price")
        amountDtoAdapter.toJson(writer, chargeDto.base)

        writer.name("callevik_fee")
        amountDtoAdapter.toJson(writer, chargeDto.callevikFee)

        writer.name("gross")
        amountDtoAdapter.toJson(writer, chargeDto.gross)

        writer.name("payment_fee")
        amountDtoAdapter.toJson(writer, chargeDto.paymentFee)

        writer.name("tax")
        amountDtoAdapter.toJson(writer, chargeDto.tax)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChargeDto)"
}
