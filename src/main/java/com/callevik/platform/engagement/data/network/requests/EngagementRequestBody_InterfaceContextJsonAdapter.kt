/*
 * Moshi adapter for InterfaceContext that reads and writes its twelve fields by JSON name. Reading
 * walks the object once, matches each key by index against options, keeps the values in locals and
 * checks the required fields only after endObject; writing emits every field in a fixed order. The
 * index order in options must match the when branches in fromJson, and the names passed to the
 * error helpers must match the class and its JSON keys.
 */
package com.callevik.platform.engagement.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [EngagementRequestBody.InterfaceContext] (the adapter Moshi looks up for the class). */
class EngagementRequestBody_InterfaceContextJsonAdapter(moshi: Moshi) : JsonAdapter<EngagementRequestBody.InterfaceContext>() {
    /**
     * Key order fixes the indexes selectName returns; reordering here without reordering the when
     * below would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app", "interface", "rank", "absolute_rank", "event_id", "action", "campaign_id", "ad_id", "placement_id", "page", "sub_interface", "position")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet())
    /**
     * The boxed Integer type lets a JSON null come back as null, so the elvis checks in fromJson
     * can report it by field name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet())
    /**
     * Built exactly like stringAdapter; the only difference is how fromJson treats a null result:
     * kept for optional fields, rejected for required ones.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet())

    override fun fromJson(reader: JsonReader): EngagementRequestBody.InterfaceContext {
        var app: String? = null
        // appSet tells a missing app key from a present one, so an absent key falls back to
        // android below, while an explicit null still throws.
        var appSet = false
        var interfaceText: String? = null
        var rank: Int? = null
        var absoluteRank: Int? = null
        var eventId: String? = null
        var action: String? = null
        var campaignId: String? = null
        var adId: String? = null
        var placementId: String? = null
        var page: Int? = null
        var subInterface: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, naming both
                // the property and the JSON key; "rank": null throws for rank and absolute_rank.
                0 -> { app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader); appSet = true }
                1 -> { interfaceText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interfaceText", "interface", reader) }
                2 -> { rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader) }
                3 -> { absoluteRank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("absoluteRank", "absolute_rank", reader) }
                4 -> { eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "event_id", reader) }
                5 -> { action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader) }
                // Optional fields accept null and keep it.
                6 -> { campaignId = nullableStringAdapter.fromJson(reader) }
                7 -> { adId = nullableStringAdapter.fromJson(reader) }
                8 -> { placementId = nullableStringAdapter.fromJson(reader) }
                9 -> { page = nullableIntAdapter.fromJson(reader) }
                10 -> { subInterface = nullableStringAdapter.fromJson(reader) }
                11 -> { position = nullableIntAdapter.fromJson(reader) }
                else -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is missing entirely fails here with missingProperty. A repeated
        // key keeps its last value, because each match overwrites the local.
        return EngagementRequestBody.InterfaceContext(
            app = if (appSet) app!! else "android",
            interfaceText = interfaceText ?: throw Util.missingProperty("interfaceText", "interface", reader),
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            absoluteRank = absoluteRank ?: throw Util.missingProperty("absoluteRank", "absolute_rank", reader),
            eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            campaignId = campaignId,
            adId = adId,
            placementId = placementId,
            page = page,
            subInterface = subInterface,
            position = position,
        )
    }

    override fun toJson(writer: JsonWriter, value: EngagementRequestBody.InterfaceContext?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all twelve keys in declaration order, optional ones included, each through the
        // adapter chosen for its type.
        writer.beginObject()
        writer.name("app")
        stringAdapter.toJson(writer, value.app)
        writer.name("interface")
        stringAdapter.toJson(writer, value.interfaceText)
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("absolute_rank")
        intAdapter.toJson(writer, value.absoluteRank)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("campaign_id")
        nullableStringAdapter.toJson(writer, value.campaignId)
        writer.name("ad_id")
        nullableStringAdapter.toJson(writer, value.adId)
        writer.name("placement_id")
        nullableStringAdapter.toJson(writer, value.placementId)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value.page)
        writer.name("sub_interface")
        nullableStringAdapter.toJson(writer, value.subInterface)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EngagementRequestBody.InterfaceContext)"
}
