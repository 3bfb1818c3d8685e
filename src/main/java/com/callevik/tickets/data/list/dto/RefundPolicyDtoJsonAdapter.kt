/*
 * Reads and writes RefundPolicyDto as a JSON object with one required refund_policy field. The
 * value itself goes through the RefundTypeDto adapter that the passed Moshi instance supplies.
 * fromJson loops over the object's names, keeps only refund_policy, skips the rest, and then fails
 * if that field was absent. toJson writes the field back under the same name.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefundPolicyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefundPolicyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refund_policy")

  private val refundTypeDtoAdapter: JsonAdapter<RefundTypeDto> =
      moshi.adapter(RefundTypeDto::class.java, emptySet(), "refundPolicy")

  public override fun fromJson(reader: JsonReader): RefundPolicyDto {
    var refundPolicy: RefundTypeDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent key only fails after the loop, when the
        // object is built.
        0 -> refundPolicy = refundTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundPolicy", "refund_policy", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefundPolicyDto(
        refundPolicy = refundPolicy ?: throw Util.missingProperty("refundPolicy", "refund_policy", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefundPolicyDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refund_policy")
    refundTypeDtoAdapter.toJson(writer, value_.refundPolicy)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RefundPolicyDto").append(')') }
}
