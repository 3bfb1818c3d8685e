/*
 * Converts RefundPolicyAllDto to and from a JSON object with one required key, refund_policy. Its
 * value is mapped to RefundPolicyDto by the adapter that Moshi supplies for that enum. Unknown
 * keys are skipped, and a null or absent refund_policy makes reading throw.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefundPolicyAllDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefundPolicyAllDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "refund_policy"
        )

    /**
     * Obtained once at construction from the Moshi instance, so the enum adapter that instance
     * provides decides how names map to constants.
     */
    private val refundPolicyDtoAdapter: JsonAdapter<RefundPolicyDto> =
        moshi.adapter(RefundPolicyDto::class.java, setOf(), "refundPolicy")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("RefundPolicyAllDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RefundPolicyAllDto {
        var refundPolicy: RefundPolicyDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> refundPolicy = refundPolicyDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundPolicy", "refund_policy", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If refund_policy appears more than once, the last value read is kept.
        return RefundPolicyAllDto(
            refundPolicy = refundPolicy ?: throw Util.missingProperty("refundPolicy", "refund_policy", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefundPolicyAllDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refund_policy")
        refundPolicyDtoAdapter.toJson(writer, value_.refundPolicy)
        writer.endObject()
    }
}
