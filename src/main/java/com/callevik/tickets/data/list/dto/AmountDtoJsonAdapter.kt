/*
 * Reads and writes AmountDto as a JSON object with four required keys: display, currency, value
 * and major_value. Each key must be present and non-null. The value field is parsed as an Int,
 * while major_value stays a string. fromJson accepts the fields in any order and skips unknown
 * keys, and toJson writes the keys in a fixed order.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("StringLiteralDuplication")
public class AmountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AmountDto>() {
    /**
     * The index order here must match the when branches: display is 0, currency 1, value 2, and
     * major_value 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display", "currency",
            "value", "major_value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "display")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "value")

    /**
     * The capacity 31 is the length of "GeneratedJsonAdapter(AmountDto)": 21 + 9 + 1 characters.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AmountDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): AmountDto {
        var display: String? = null
        var currency: String? = null
        var value: Int? = null
        var majorValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
                        "display", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                // The error names the property "value__" while the JSON name stays "value". A
                // non-integer number such as 12.5 makes the Int adapter fail before this null
                // check is reached.
                2 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                        reader)
                3 -> majorValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("majorValue",
                        "major_value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here means its key never appeared. missingProperty
        // reports this along with the reader's location.
        return AmountDto(
                display = display ?: throw Util.missingProperty("display", "display", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                majorValue = majorValue ?: throw Util.missingProperty("majorValue", "major_value",
                        reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: AmountDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("major_value")
        stringAdapter.toJson(writer, value_.majorValue)
        writer.endObject()
    }
}
