/*
 * Converts BffResponse to and from JSON with Moshi streaming calls, handing each nested object to
 * an adapter built once from the supplied Moshi instance. fromJson walks the object's keys,
 * matches each against a fixed option table by index, and keeps the decoded value in a local. The
 * BffResponse is built only after the closing brace, which is when a missing basicInfo can be
 * detected. toJson writes every field in a fixed key order through the same adapters.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BffResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BffResponse>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so reordering or
     * inserting a name requires renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("basicInfo",
            "discounts", "gallery", "goodToKnow", "agenda", "organizer", "venue", "overview",
            "checkoutFlow", "ticketAvailability", "responseAvailability", "lineup")


        /**
         * The last argument names the property in the error raised if Moshi finds no adapter for
         * the type; this one is typed non-null because the field is required.
         */
        private val basicInfoResponseAdapter: JsonAdapter<BasicInfoResponse> =
            moshi.adapter(BasicInfoResponse::class.java, emptySet(), "info")

    /**
     * The remaining adapters are typed nullable, matching the optional constructor parameters, so
     * a null they return is stored without a check.
     */
    private val nullableDiscountsResponseAdapter: JsonAdapter<DiscountsResponse?> =
            moshi.adapter(DiscountsResponse::class.java, emptySet(), "discounts")


    private val nullableGalleryResponseAdapter: JsonAdapter<GalleryResponse?> =
            moshi.adapter(GalleryResponse::class.java, emptySet(), "gallery")


    private val nullableGoodToKnowResponseAdapter: JsonAdapter<GoodToKnowResponse?> =
            moshi.adapter(GoodToKnowResponse::class.java, emptySet(), "goodToKnow")


    private val nullableAgendaResponseAdapter: JsonAdapter<AgendaResponse?> =
            moshi.adapter(AgendaResponse::class.java, emptySet(), "agenda")


    private val nullableOrganizerDtoAdapter: JsonAdapter<OrganizerDto?> =
            moshi.adapter(OrganizerDto::class.java, emptySet(), "organizer")


    private val nullableVenueResponseAdapter: JsonAdapter<VenueResponse?> =
            moshi.adapter(VenueResponse::class.java, emptySet(), "venue")


    private val nullableOverviewResponseAdapter: JsonAdapter<OverviewResponse?> =
            moshi.adapter(OverviewResponse::class.java, emptySet(), "overview")


    /**
     * checkoutFlow is the only plain string field, so this adapter is named for its type rather
     * than a property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "checkoutFlow")


    private val nullableTicketAvailabilityResponseAdapter:
            JsonAdapter<TicketAvailabilityResponse?> =
            moshi.adapter(TicketAvailabilityResponse::class.java, emptySet(),
            "ticketAvailability")


    private val nullableAvailabilityResponseAdapter: JsonAdapter<AvailabilityResponse?> =
            moshi.adapter(AvailabilityResponse::class.java, emptySet(),
            "responseAvailability")


    private val nullableLineupPartialResponseAdapter: JsonAdapter<LineupPartialResponse?> =
            moshi.adapter(LineupPartialResponse::class.java, emptySet(), "lineup")


    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("BffResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BffResponse {
        // Each field starts null, so a key absent from the JSON leaves its parameter null; a
        // repeated key overwrites the earlier value.
        var basicInfo: BasicInfoResponse? = null
        var discounts: DiscountsResponse? = null
        var gallery: GalleryResponse? = null
        var goodToKnow: GoodToKnowResponse? = null
        var agenda: AgendaResponse? = null
        var organizer: OrganizerDto? = null
        var venue: VenueResponse? = null
        var overview: OverviewResponse? = null
        var checkoutFlow: String? = null
        var ticketAvailability: TicketAvailabilityResponse? = null
        var responseAvailability: AvailabilityResponse? = null
        var lineup: LineupPartialResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, nested objects included, are consumed so
                    // unknown keys do not stop parsing.
                    reader.skipValue()
                }
                0 -> {
                    basicInfo = basicInfoResponseAdapter.fromJson(reader)
                    // An explicit JSON null for basicInfo fails here at once, naming both the
                    // property info and the JSON key basicInfo in the error.
                    if (basicInfo == null) {
                        throw Util.unexpectedNull("info", "basicInfo", reader)
                    }
                }
                1 -> discounts = nullableDiscountsResponseAdapter.fromJson(reader)
                2 -> gallery = nullableGalleryResponseAdapter.fromJson(reader)
                3 -> goodToKnow = nullableGoodToKnowResponseAdapter.fromJson(reader)
                4 -> agenda = nullableAgendaResponseAdapter.fromJson(reader)
                5 -> organizer = nullableOrganizerDtoAdapter.fromJson(reader)
                6 -> venue = nullableVenueResponseAdapter.fromJson(reader)
                7 -> overview = nullableOverviewResponseAdapter.fromJson(reader)
                8 -> checkoutFlow = nullableStringAdapter.fromJson(reader)
                9 -> ticketAvailability = nullableTicketAvailabilityResponseAdapter.fromJson(reader)
                10 -> responseAvailability = nullableAvailabilityResponseAdapter.fromJson(reader)
                11 -> lineup = nullableLineupPartialResponseAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object for the
        // caller.
        reader.endObject()
        // A missing basicInfo key is detected only here, after the whole object is read, and
        // raises a missing-property error rather than the unexpected-null one above.
        return BffResponse(
                info = basicInfo ?: throw Util.missingProperty("info", "basicInfo", reader),
                discounts = discounts,
                gallery = gallery,
                goodToKnow = goodToKnow,
                agenda = agenda,
                organizer = organizer,
                venue = venue,
                overview = overview,
                checkoutFlow = checkoutFlow,
                ticketAvailability = ticketAvailability,
                responseAvailability = responseAvailability,
                lineup = lineup
        )
    }

    /**
     * Writing null is rejected; a caller that may hold a null value has to wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BffResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order every time; with the writer's serializeNulls off,
        // Moshi leaves out names whose value is null.
        writer.name("basicInfo")
        basicInfoResponseAdapter.toJson(writer, value.info)
        writer.name("discounts")
        nullableDiscountsResponseAdapter.toJson(writer, value.discounts)
        writer.name("gallery")
        nullableGalleryResponseAdapter.toJson(writer, value.gallery)
        writer.name("goodToKnow")
        nullableGoodToKnowResponseAdapter.toJson(writer, value.goodToKnow)
        writer.name("agenda")
        nullableAgendaResponseAdapter.toJson(writer, value.agenda)
        writer.name("organizer")
        nullableOrganizerDtoAdapter.toJson(writer, value.organizer)
        writer.name("venue")
        nullableVenueResponseAdapter.toJson(writer, value.venue)
        writer.name("overview")
        nullableOverviewResponseAdapter.toJson(writer, value.overview)
        writer.name("checkoutFlow")
        nullableStringAdapter.toJson(writer, value.checkoutFlow)
        writer.name("ticketAvailability")
        nullableTicketAvailabilityResponseAdapter.toJson(writer, value.ticketAvailability)
        writer.name("responseAvailability")
        nullableAvailabilityResponseAdapter.toJson(writer, value.responseAvailability)
        writer.name("lineup")
        nullableLineupPartialResponseAdapter.toJson(writer, value.lineup)
        writer.endObject()
    }
}
