/*
 * Converts PriceDto to and from a JSON object with the keys currency, value and actualCurrency.
 * Reading walks the object once, storing each known key in a local and recording in a bit mask
 * which constructor parameters appeared. The mask then picks either the plain constructor or a
 * reflected one that applies defaults. actualCurrency is not a constructor argument and is set on
 * the built object afterwards. Writing emits all three keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceDto>() {
    /**
     * Positions here are the indices selectName returns, so 0, 1 and 2 must stay in step with the
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "currency",
            "value",
            "actualCurrency"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "internalCurrency")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "internalValue")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "actualCurrency")

    /**
     * Looked up on the first read that lacks a parameter and reused after that; two threads racing
     * here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PriceDto>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("PriceDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PriceDto {
        var currency: String? = null
        var value: Int = 0
        var actualCurrency: String? = null
        // Each cleared bit marks a constructor parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null fails here, while a missing key leaves 0 with bit 1 still
                    // set, so the constructor default is used instead.
                    value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internalValue", "value", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> actualCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actualCurrency", "actualCurrency", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: PriceDto
        // Clearing bit 0 turns -1 into -2, and clearing bit 1 turns that into -4, so -4 means both
        // currency and value were read.
        if (mask0 == -4) {
            result = PriceDto(
                internalCurrency = currency,
                internalValue = value,
            )
        } else {
            // Missing parameters fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<PriceDto> = this.constructorRef
                ?: PriceDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits mark parameters to default: with only value present the mask is -3, so
            // currency falls back to its default. The trailing null fills the marker slot.
            result = localConstructor.newInstance(currency, value, mask0, null)
        }
        // Only overwrites when the key was read, so an absent key keeps the value the constructor
        // gave.
        if (actualCurrency != null) result.actualCurrency = actualCurrency
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PriceDto?): Unit {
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
