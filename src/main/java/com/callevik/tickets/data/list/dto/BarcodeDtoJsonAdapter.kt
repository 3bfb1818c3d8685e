/*
 * Maps the JSON of one attendee barcode to BarcodeDto and back with Moshi. The status text goes
 * through the adapter for BarcodeStatusDto, and barcode is the only optional field. The created
 * and changed values stay plain strings, and the JSON key is_printed maps to the printed property.
 * fromJson gathers keys into locals in any order and checks the required ones once the object
 * closes, and toJson writes all five keys in options order.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BarcodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BarcodeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "barcode", "created",
            "changed", "is_printed")

    private val barcodeStatusDtoAdapter: JsonAdapter<BarcodeStatusDto> =
            moshi.adapter(BarcodeStatusDto::class.java, emptySet(), "status")

    /**
     * This adapter is kept apart from stringAdapter because barcode accepts null, while created
     * and changed share the non-null adapter below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "barcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "created")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "printed")

    /**
     * The capacity 32 is the exact length of the text: 21 prefix characters, 10 for BarcodeDto,
     * and the closing parenthesis.
     */
    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("BarcodeDto").append(')') }

    public override fun fromJson(reader: JsonReader): BarcodeDto {
        var status: BarcodeStatusDto? = null
        var barcode: String? = null
        var created: String? = null
        var changed: String? = null
        var printed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = barcodeStatusDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                // The result is stored without a check, so a barcode key that is absent or null
                // leaves barcode null and the parse continues.
                1 -> barcode = nullableStringAdapter.fromJson(reader)
                2 -> created = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("created", "created", reader)
                3 -> changed = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("changed", "changed", reader)
                4 -> printed = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("printed", "is_printed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input that has status, created, changed and is_printed but no barcode, this succeeds
        // with barcode null; if is_printed is dropped instead, this throws and names both printed
        // and is_printed.
        return BarcodeDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            barcode = barcode,
            created = created ?: throw Util.missingProperty("created", "created", reader),
            changed = changed ?: throw Util.missingProperty("changed", "changed", reader),
            printed = printed ?: throw Util.missingProperty("printed", "is_printed", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BarcodeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        barcodeStatusDtoAdapter.toJson(writer, value_.status)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("changed")
        stringAdapter.toJson(writer, value_.changed)
        writer.name("is_printed")
        booleanAdapter.toJson(writer, value_.printed)
        writer.endObject()
    }
}
