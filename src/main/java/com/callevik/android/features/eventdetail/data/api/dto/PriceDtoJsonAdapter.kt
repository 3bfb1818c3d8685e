/*
 * Reads and writes PriceDto as a JSON object with the keys "currency", "value" and
 * "actualCurrency". fromJson records in a bit mask which constructor parameters it saw. It builds
 * the object with the primary constructor when both appear, and otherwise with the reflective
 * defaults constructor. Only after that does it apply actualCurrency through its setter. That
 * setter also replaces internalCurrency, so an "actualCurrency" key overrides "currency" whatever
 * their order in the input.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PriceDto].
 */
class PriceDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<PriceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency",
            "value", "actualCurrency")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "internalCurrency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "internalValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "actualCurrency")

    @Volatile
    private var constructorRef: Constructor<PriceDto>? = null

    override fun toString(): String = buildString(21 + 8 + 1) {
        append("GeneratedJsonAdapter(").append("PriceDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceDto {
        var internalCurrency: String? = null
        var internalValue: Int? = 0
        var actualCurrency: String? = null
        // Starts with every bit set. Bit 0 is cleared once "currency" is read and bit 1 once
        // "value" is read, and any bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // internalCurrency is a nullable field. Its type already has a default value. No action necessary.
                    internalCurrency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    internalValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internalValue", "value", reader)
                    mask0 = mask0 and (2.inv())
                }
                // actualCurrency is not a constructor parameter, so it leaves the mask alone; an
                // explicit null here throws, while a missing key is allowed.
                2 -> actualCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actualCurrency", "actualCurrency",
                    reader)
            }
        }
        reader.endObject()
        // -4 means both defaulted parameters were read, so the primary constructor can be used directly
        val result = if (mask0 == -4) {
            PriceDto(
                internalCurrency = internalCurrency,
                internalValue = internalValue as Int
            )
        } else {
            // Example: input with only "value": 8000 leaves mask0 at -1 and not 2, which is -3.
            // Bit 0 stays set, so internalCurrency takes its default of null.
            val localConstructor: Constructor<PriceDto> = this.constructorRef ?:
                    PriceDto::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    internalCurrency,
                    internalValue,
                    mask0,
                    null
            )
        }
        // Runs after construction so the setter can overwrite internalCurrency; when the key was
        // absent the initializer's value (currency or "") is kept.
        return result.apply {
            if (actualCurrency != null) result.actualCurrency = actualCurrency
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.internalCurrency)
        writer.name("value")
        intAdapter.toJson(writer, value_.internalValue)
        writer.name("actualCurrency")
        stringAdapter.toJson(writer, value_.actualCurrency)
        writer.endObject()
    }
}
