/*
 * Converts a CityBrowseSearchPostBodyDto.OnlineSearchDto to and from a five-key JSON object with
 * Moshi. The constructor gets one adapter per value type from the Moshi instance. Both string
 * fields share one adapter, and both boolean fields share another. fromJson matches each key
 * against the options table and fills one nullable local per field. It builds the DTO only after
 * the object closes, so every key must be present with a non-null value. toJson writes the same
 * five keys in a fixed order and refuses a null DTO.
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
public class CityBrowseSearchPostBodyDto_OnlineSearchDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<CityBrowseSearchPostBodyDto.OnlineSearchDto>() {
    /**
     * Key order here fixes the indexes that selectName returns: locale is 0 and online_events_only
     * is 4, matching the when branches in fromJson, so inserting a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locale",
            "client_timezone", "show_collections_bucket", "include_promoted_events",
            "online_events_only")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "locale")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "showsCollectionsBucket")

    /**
     * The include_promoted_events key carries a nested PromotedEvents object rather than a flag,
     * so it is read and written through that type's own adapter.
     */
    private val promotedEventsAdapter: JsonAdapter<PromotedEvents> =
            moshi.adapter<PromotedEvents>(PromotedEvents::class.java, emptySet(), "promotedEvents")

    /**
     * Capacity 65 fits the label exactly: 21 characters of prefix, 43 of type name and the closing
     * parenthesis.
     */
    override fun toString(): String =
            buildString(65) {
                append("GeneratedJsonAdapter(").append("CityBrowseSearchPostBodyDto.OnlineSearchDto").append(')')
            }

    public override fun fromJson(reader: JsonReader): CityBrowseSearchPostBodyDto.OnlineSearchDto {
        var locale: String? = null
        var clientTimezone: String? = null
        var showsCollectionsBucket: Boolean? = null
        var promotedEvents: PromotedEvents? = null
        var isOnlineEventsOnly: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key such as "foo" yields -1, and both its name and its value are skipped;
            // a repeated known key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once with a JsonDataException, while an
                // absent key is only caught after the loop.
                0 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
                        "locale", reader)
                1 -> clientTimezone = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clientTimezone", "client_timezone", reader)
                2 -> showsCollectionsBucket = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showsCollectionsBucket",
                        "show_collections_bucket", reader)
                3 -> promotedEvents = promotedEventsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("promotedEvents", "include_promoted_events", reader)
                4 -> isOnlineEventsOnly = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isOnlineEventsOnly", "online_events_only", reader)
            }
        }
        // Missing keys are checked only after endObject, so the error names the first absent field
        // in constructor-argument order.
        reader.endObject()
        return CityBrowseSearchPostBodyDto.OnlineSearchDto(
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            clientTimezone = clientTimezone ?: throw Util.missingProperty("clientTimezone", "client_timezone", reader),
            showsCollectionsBucket = showsCollectionsBucket ?: throw Util.missingProperty("showsCollectionsBucket", "show_collections_bucket", reader),
            promotedEvents = promotedEvents ?: throw Util.missingProperty("promotedEvents", "include_promoted_events", reader),
            isOnlineEventsOnly = isOnlineEventsOnly ?: throw Util.missingProperty("isOnlineEventsOnly", "online_events_only", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CityBrowseSearchPostBodyDto.OnlineSearchDto?) {
        // Nullable input is refused here; callers that need null output must wrap this adapter
        // with nullSafe().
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
        promotedEventsAdapter.toJson(writer, value_.promotedEvents)
        writer.name("online_events_only")
        booleanAdapter.toJson(writer, value_.isOnlineEventsOnly)
        writer.endObject()
    }
}
