/*
 * Reads and writes AdsMetadataDto as a JSON object with six required keys, using Moshi. The
 * constructor gets one adapter per value type from the Moshi instance, and the three string fields
 * share one adapter. fromJson matches each name against the options table by index and puts each
 * decoded value into a nullable local. Unknown keys are skipped, and the DTO is built only after
 * endObject, which throws for a null value or an absent key. toJson writes the keys in the same
 * order as the options table.
 */
package com.callevik.features.ads.data_models.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class AdsMetadataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdsMetadataDto>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so the
     * list and the when branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad_id",
        "is_promoted_event",
        "placement_id",
        "campaign_id",
        "experiments",
        "index_in_results"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "adId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isPromotedEvent"
    )

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns a list adapter
     * that decodes each element as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "experiments"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "indexInResults")
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AdsMetadataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AdsMetadataDto {
        var adId: String? = null
        // Boxed nullable locals record whether a key was seen at all. Null means the key has not
        // been read yet.
        var isPromotedEvent: Boolean? = null
        var placementId: String? = null
        var campaignId: String? = null
        var experiments: List<String>? = null
        var indexInResults: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears more than once is not an error here. Its last value simply
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "adId",
                    "ad_id",
                    reader
                )
                // A JSON null fails at once with both the Kotlin and the JSON name, so that case
                // is reported separately from a missing key.
                1 -> isPromotedEvent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPromotedEvent",
                    "is_promoted_event",
                    reader
                )
                2 -> placementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "placementId",
                    "placement_id",
                    reader
                )
                3 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "campaignId",
                    "campaign_id",
                    reader
                )
                // Only a null list is rejected. An empty array passes and gives an empty
                // experiments list.
                4 -> experiments = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "experiments",
                    "experiments",
                    reader
                )
                // The Int adapter decides how a non-integer or out-of-range number fails. This
                // branch only handles a null result.
                5 -> indexInResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "indexInResults",
                    "index_in_results",
                    reader
                )
                -1 -> {
                    // The name and its whole value are skipped, including any nested object or
                    // array, so the loop stays in step with the stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so a missing key is reported only after the
        // whole object has been read. For example, an object without index_in_results reaches
        // endObject and then throws at the last check below.
        reader.endObject()
        return AdsMetadataDto(
            adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
            isPromotedEvent = isPromotedEvent ?: throw Util.missingProperty(
                "isPromotedEvent",
                "is_promoted_event",
                reader
            ),
            placementId = placementId ?: throw Util.missingProperty(
                "placementId",
                "placement_id",
                reader
            ),
            campaignId = campaignId ?: throw Util.missingProperty(
                "campaignId",
                "campaign_id",
                reader
            ),
            experiments = experiments ?: throw Util.missingProperty(
                "experiments",
                "experiments",
                reader
            ),
            indexInResults = indexInResults ?: throw Util.missingProperty(
                "indexInResults",
                "index_in_results",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: AdsMetadataDto?) {
        // Null input throws rather than writing JSON null. Callers wrap the adapter with nullSafe
        // when a nullable value must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in options order. fromJson does not depend on key order, so
        // changing this order affects only the output text.
        writer.beginObject()
        writer.name("ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("is_promoted_event")
        booleanAdapter.toJson(writer, value.isPromotedEvent)
        writer.name("placement_id")
        stringAdapter.toJson(writer, value.placementId)
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value.campaignId)
        writer.name("experiments")
        listOfStringAdapter.toJson(writer, value.experiments)
        writer.name("index_in_results")
        intAdapter.toJson(writer, value.indexInResults)
        writer.endObject()
    }

}
