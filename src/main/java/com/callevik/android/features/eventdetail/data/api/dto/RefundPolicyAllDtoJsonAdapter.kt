/*
 * Converts RefundPolicyAllDto to and from a JSON object with the keys "refund_policy",
 * "validity_days" and "refund_policy_description". The nested policy goes to the adapter Moshi
 * supplies for RefundPolicyDto. fromJson fills three locals in any key order, skips unknown keys
 * and passes them straight to the constructor. It never throws for a null or missing key, because
 * every field is nullable and the result just holds null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [RefundPolicyAllDto].
 */
internal class RefundPolicyAllDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<RefundPolicyAllDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refund_policy",
            "validity_days", "refund_policy_description")

    private val nullableRefundPolicyDtoAdapter: JsonAdapter<RefundPolicyDto?> =
            moshi.adapter(RefundPolicyDto::class.java, emptySet(), "refundPolicy")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null instead of
     * failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "validityDays")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "refundPolicyDescription")

    override fun toString(): String = buildString(21 + 18 + 1) {
        append("GeneratedJsonAdapter(").append("RefundPolicyAllDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RefundPolicyAllDto {
        var refundPolicy: RefundPolicyDto? = null
        var validityDays: Int? = null
        var refundPolicyDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // refundPolicy is a nullable field. Its type already has a default value. No action necessary.
                    refundPolicy = nullableRefundPolicyDtoAdapter.fromJson(reader)
                }
                1 -> {
                    // validityDays is a nullable field. Its type already has a default value. No action necessary.
                    validityDays = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    // refundPolicyDescription is a nullable field. Its type already has a default value. No action necessary.
                    refundPolicyDescription = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local at null, so no missing-property check is
        // needed; a repeated key keeps its last value.
        return RefundPolicyAllDto(
            refundPolicy = refundPolicy,
            validityDays = validityDays,
            refundPolicyDescription = refundPolicyDescription
        )
    }

    /**
     * Every name is written even when its value is null; whether that pair appears as an explicit
     * null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RefundPolicyAllDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refund_policy")
        nullableRefundPolicyDtoAdapter.toJson(writer, value_.refundPolicy)
        writer.name("validity_days")
        nullableIntAdapter.toJson(writer, value_.validityDays)
        writer.name("refund_policy_description")
        nullableStringAdapter.toJson(writer, value_.refundPolicyDescription)
        writer.endObject()
    }
}
