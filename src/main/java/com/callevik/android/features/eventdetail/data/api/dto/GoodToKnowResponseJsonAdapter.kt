/*
 * Converts GoodToKnowResponse to and from JSON with Moshi. fromJson reads the object key by key
 * and passes each value to the adapter for that property's type. highlights must be present and
 * non-null. refundPolicy and faqs stay null when their key is missing or holds JSON null. The
 * object is built only after the closing brace, and toJson writes the three keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GoodToKnowResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GoodToKnowResponse>() {
  /**
   * The indices follow this order, 0 for highlights, 1 for refundPolicy and 2 for faqs, and the
   * when branches below depend on it. These keys are camelCase, unlike the snake_case keys of
   * FriendDto.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("highlights", "refundPolicy",
      "faqs")

  private val highlightsResponseAdapter: JsonAdapter<HighlightsResponse> =
      moshi.adapter(HighlightsResponse::class.java, emptySet(), "highlights")

  private val nullableRefundPolicyResponseAdapter: JsonAdapter<RefundPolicyResponse?> =
      moshi.adapter(RefundPolicyResponse::class.java, emptySet(), "refundPolicy")

  private val nullableListOfFaqResponseAdapter: JsonAdapter<List<FaqResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FaqResponse::class.java),
      emptySet(), "faqs")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GoodToKnowResponse").append(')') }

  override fun fromJson(reader: JsonReader): GoodToKnowResponse {
    var highlights: HighlightsResponse? = null
    var refundPolicy: RefundPolicyResponse? = null
    var faqs: List<FaqResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for highlights throws at once with the reader's path, without waiting for
        // the missing-key check after the loop.
        0 -> {
          // highlights was null but is not nullable.
          highlights = highlightsResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("highlights", "highlights", reader)
        }
        // There is no null check here. A JSON null and an absent key both leave refundPolicy null,
        // so callers cannot tell the two cases apart.
        1 -> refundPolicy = nullableRefundPolicyResponseAdapter.fromJson(reader)
        2 -> faqs = nullableListOfFaqResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only highlights yields refundPolicy = null and faqs = null,
    // while an empty object throws missingProperty for highlights.
    return GoodToKnowResponse(
        highlights = highlights ?: throw Util.missingProperty("highlights", "highlights", reader),
        refundPolicy = refundPolicy,
        faqs = faqs
    )
  }

  override fun toJson(writer: JsonWriter, value: GoodToKnowResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("highlights")
    highlightsResponseAdapter.toJson(writer, value.highlights)
    writer.name("refundPolicy")
    // For a null refundPolicy or faqs, the nullable adapters write JSON null. The writer drops
    // that null together with its name unless it serializes nulls.
    nullableRefundPolicyResponseAdapter.toJson(writer, value.refundPolicy)
    writer.name("faqs")
    nullableListOfFaqResponseAdapter.toJson(writer, value.faqs)
    writer.endObject()
  }
}
