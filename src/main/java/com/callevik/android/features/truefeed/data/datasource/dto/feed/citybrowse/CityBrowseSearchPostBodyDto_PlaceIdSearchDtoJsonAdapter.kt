/*
 * Reads and writes CityBrowseSearchPostBodyDto.PlaceIdSearchDto as a JSON object with four keys
 * shared with the online variant plus place_id. One Moshi adapter per value type is fetched at
 * construction, and the string adapter serves locale, client_timezone and place_id alike. Parsing
 * collects values into nullable locals while walking the object. It then requires all five values
 * before calling the DTO constructor. Writing emits the five keys in the same order as the options
 * table.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "KotlinRedundantDiagnosticSuppress",
    "LocalVariableName",
    "MayBeConstant",
    "RedundantVisibilityModifier",
    "RemoveRedundantBackticks",
    "SpellCheckingInspection",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "unused",
)
public class CityBrowseSearchPostBodyDto_PlaceIdSearchDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CityBrowseSearchPostBodyDto.PlaceIdSearchDto>() {
    /**
     * Index 4 is place_id, the only key that differs from the online-search variant; the when
     * branches rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locale", "client_timezone",
            "show_collections_bucket", "include_promoted_events", "place_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "locale")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "showsCollectionsBucket")

    private val promotedEventsAdapter: JsonAdapter<PromotedEvents> =
            moshi.adapter<PromotedEvents>(PromotedEvents::class.java, emptySet(), "promotedEvents")

    /**
     * 66 is the exact label length: 21 prefix characters, 44 for the type name and one for the
     * parenthesis.
     */
    override fun toString(): String =
            buildString(66) {
                append("GeneratedJsonAdapter(").append("CityBrowseSearchPostBodyDto.PlaceIdSearchDto").append(')')
            }

    public override fun fromJson(reader: JsonReader): CityBrowseSearchPostBodyDto.PlaceIdSearchDto {
        var locale: String? = null
        var clientTimezone: String? = null
        var showsCollectionsBucket: Boolean? = null
        var promotedEvents: PromotedEvents? = null
        var placeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"place_id":"x","extra":1}, place_id selects branch 4 and extra selects
            // -1, so extra's name and value are skipped without failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
                        "locale", reader)
                1 -> clientTimezone = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clientTimezone", "client_timezone", reader)
                2 -> showsCollectionsBucket = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showsCollectionsBucket",
                        "show_collections_bucket", reader)
                3 -> promotedEvents = promotedEventsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("promotedEvents", "include_promoted_events", reader)
                // A null place_id throws a JsonDataException naming both the property and the JSON
                // key, before the rest of the object is read.
                4 -> placeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("placeId", "place_id", reader)
            }
        }
        // With {"place_id":"x"} alone, locale is still null at this point, so construction throws
        // for locale first, because the checks follow argument order.
        reader.endObject()
        return CityBrowseSearchPostBodyDto.PlaceIdSearchDto(
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            clientTimezone = clientTimezone ?: throw Util.missingProperty("clientTimezone", "client_timezone", reader),
            showsCollectionsBucket = showsCollectionsBucket ?: throw Util.missingProperty("showsCollectionsBucket", "show_collections_bucket", reader),
            promotedEvents = promotedEvents ?: throw Util.missingProperty("promotedEvents", "include_promoted_events", reader),
            placeId = placeId ?: throw Util.missingProperty("placeId", "place_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CityBrowseSearchPostBodyDto.PlaceIdSearchDto?) {
        // This method handles only a present value; nullSafe() supplies the handling for null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("client_timezone")
        stringAdapter.toJson(writer, value_.clientTimezone)
        writer.name("show_collections_bucket")
        booleanAdapter.toJson(writer, value_.showsCollectionsBucket)
        writer.name("include_promoted_events")
        // The nested PromotedEvents object is written under include_promoted_events through its
        // own adapter.
        promotedEventsAdapter.toJson(writer, value_.promotedEvents)
        writer.name("place_id")
        stringAdapter.toJson(writer, value_.placeId)
        writer.endObject()
    }
}
