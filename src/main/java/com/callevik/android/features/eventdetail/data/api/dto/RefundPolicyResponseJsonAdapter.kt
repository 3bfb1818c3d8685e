/*
 * Converts RefundPolicyResponse to and from JSON by hand. fromJson reads the keys in any order
 * into nullable locals and then builds the object, throwing if a required field is missing. toJson
 * always writes all four keys in a fixed order. The adapters for the field types are looked up
 * once from the Moshi instance when this adapter is built, and every call reuses them.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefundPolicyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundPolicyResponse>() {
    /**
     * The order of these names fixes the indexes 0 to 3 that selectName returns in fromJson, so
     * the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("policyType", "isRefundAllowed",
        "validDays", "refundRequestOrganizer")
    private val refundPolicyDtoAdapter: JsonAdapter<RefundPolicyDto> =
        moshi.adapter(RefundPolicyDto::class.java, emptySet(), "policyType")
    /**
     * This one adapter serves both isRefundAllowed and refundRequestOrganizer; the trailing name
     * only labels lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isRefundAllowed")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read and written
     * instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "validDays")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RefundPolicyResponse)"
    }

    override fun fromJson(reader: JsonReader): RefundPolicyResponse {
        // Each local starts as null so that, after the loop, null means the key never arrived; if
        // a key repeats, the later value overwrites the earlier one.
        var policyType: RefundPolicyDto? = null
        var isRefundAllowed: Boolean? = null
        var validDays: Int? = null
        var refundRequestOrganizer: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // differs from the missingProperty error thrown when the key is absent.
                0 -> policyType = refundPolicyDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyType",
                    "policyType", reader)
                1 -> isRefundAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRefundAllowed",
                    "isRefundAllowed", reader)
                // No null check is done here, so an explicit null and a missing key both leave
                // validDays null.
                2 -> validDays = nullableIntAdapter.fromJson(reader)
                3 -> refundRequestOrganizer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundRequestOrganizer",
                    "refundRequestOrganizer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so for {"isRefundAllowed":true} the
        // error names policyType, which is checked first.
        return RefundPolicyResponse(
            policyType = policyType ?: throw Util.missingProperty("policyType", "policyType", reader),
            isRefundAllowed = isRefundAllowed ?: throw Util.missingProperty("isRefundAllowed",
                "isRefundAllowed", reader),
            validDays = validDays,
            refundRequestOrganizer = refundRequestOrganizer ?: throw Util.missingProperty("refundRequestOrganizer",
                "refundRequestOrganizer", reader)
        )
    }

    /**
     * Callers that may hold null must wrap this adapter with nullSafe(); otherwise a null value
     * throws.
     */
    override fun toJson(writer: JsonWriter, value_: RefundPolicyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policyType")
        refundPolicyDtoAdapter.toJson(writer, value_.policyType)
        writer.name("isRefundAllowed")
        booleanAdapter.toJson(writer, value_.isRefundAllowed)
        writer.name("validDays")
        // If validDays is null, the writer's serializeNulls setting decides whether "validDays":
        // null is written or the key is dropped.
        nullableIntAdapter.toJson(writer, value_.validDays)
        writer.name("refundRequestOrganizer")
        booleanAdapter.toJson(writer, value_.refundRequestOrganizer)
        writer.endObject()
    }
}
