/*
 * Converts between a destination event's JSON object and DestinationEventResponse with Moshi's
 * streaming reader and writer. On construction it asks the Moshi instance for one delegate adapter
 * per property type, and both directions reuse those delegates, so every key of the same type
 * shares one adapter. Reading matches each key by its index in a fixed name table and keeps each
 * value in a local nullable slot. The response is built only after the object closes, and it fails
 * if any of the eight required keys is null or absent. Writing emits all 36 keys in the same order
 * as the name table.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only while the fields are set up, to resolve the delegate adapters,
 * and the class does not keep it afterwards.
 */
class DestinationEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DestinationEventResponse>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, and the when
     * branches 0 to 35 depend on this order. Inserting or reordering a name here without
     * renumbering those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "timezone",
            "ticket_availability",
            "is_protected_event",
            "name",
            "url",
            "summary",
            "image",
            "callevik_event_id",
            "start_date",
            "start_time",
            "end_date",
            "end_time",
            "primary_organizer",
            "primary_venue",
            "saves",
            "series",
            "series_id",
            "num_children",
            "is_online_event",
            "tickets_url",
            "tickets_by",
            "refund_policy",
            "music_properties",
            "checkout_flow",
            "facebook_attending",
            "hide_start_date",
            "hide_end_date",
            "status",
            "event_sales_status",
            "digital_content_url",
            "callevik_event",
            "tags",
            "organizer_rating",
            "urgency_signals",
            "open_discount",
        )

    /**
     * Shared by every optional string key: id, summary, callevik_event_id, start_time, end_date,
     * end_time, series_id, tickets_url, tickets_by and digital_content_url. The last argument only
     * names the property for Moshi's error messages if the lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "destinationId",
        )

    /**
     * This is the same String adapter as above, declared as non-null for the required keys
     * timezone, name, url and start_date. Because a JSON null can still come back as null, each
     * read of these keys adds its own null check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "timeZone",
        )

    /**
     * Each nested object adapter below is typed nullable, so a JSON null or a missing key leaves
     * the matching property null instead of failing the whole event.
     */
    private val nullableTicketAvailabilityDtoAdapter: JsonAdapter<TicketAvailabilityDto?> =
        moshi.adapter(
            TicketAvailabilityDto::class.java,
            emptySet(),
            "ticketAvailability",
        )

    /**
     * Shared by the four required flags is_protected_event, is_online_event, hide_start_date and
     * hide_end_date. None of them has a default, so each one must be present in the input.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "hasPassword",
        )

    private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> =
        moshi.adapter(
            ImageResourceDto::class.java,
            emptySet(),
            "image",
        )

    private val nullableDestinationProfileDtoAdapter: JsonAdapter<DestinationProfileDto?> =
        moshi.adapter(
            DestinationProfileDto::class.java,
            emptySet(),
            "organizer",
        )

    private val nullableDestinationVenueDtoAdapter: JsonAdapter<DestinationVenueDto?> =
        moshi.adapter(
            DestinationVenueDto::class.java,
            emptySet(),
            "venue",
        )

    private val nullableSavesDtoAdapter: JsonAdapter<SavesDto?> =
        moshi.adapter(
            SavesDto::class.java,
            emptySet(),
            "saves",
        )

    private val nullableSeriesEventDtoAdapter: JsonAdapter<SeriesEventDto?> =
        moshi.adapter(
            SeriesEventDto::class.java,
            emptySet(),
            "seriesEvent",
        )

    /**
     * Uses the boxed Integer type rather than the primitive one, so num_children may be null in
     * the JSON and stays null in the response.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "numChildren",
        )

    private val nullableRefundPolicyAllDtoAdapter: JsonAdapter<RefundPolicyAllDto?> =
        moshi.adapter(
            RefundPolicyAllDto::class.java,
            emptySet(),
            "refundPolicy",
        )

    private val nullableMusicPropertiesDtoAdapter: JsonAdapter<MusicPropertiesDto?> =
        moshi.adapter(
            MusicPropertiesDto::class.java,
            emptySet(),
            "musicProperties",
        )

    private val nullableCheckoutFlowDtoAdapter: JsonAdapter<CheckoutFlowDto?> =
        moshi.adapter(
            CheckoutFlowDto::class.java,
            emptySet(),
            "checkoutFlow",
        )

    private val nullableFacebookAttendingDtoAdapter: JsonAdapter<FacebookAttendingDto?> =
        moshi.adapter(
            FacebookAttendingDto::class.java,
            emptySet(),
            "facebookAttending",
        )

    private val nullableEventLiveStatusDtoAdapter: JsonAdapter<EventLiveStatusDto?> =
        moshi.adapter(
            EventLiveStatusDto::class.java,
            emptySet(),
            "status",
        )

    private val nullableEventSalesStatusDtoAdapter: JsonAdapter<EventSalesStatusDto?> =
        moshi.adapter(
            EventSalesStatusDto::class.java,
            emptySet(),
            "salesStatus",
        )

    private val nullableCallevikEventDtoAdapter: JsonAdapter<CallevikEventDto?> =
        moshi.adapter(
            CallevikEventDto::class.java,
            emptySet(),
            "callevikEvent",
        )

    /**
     * Built with a parameterized List<EventTagDto> type, so Moshi resolves an adapter for the
     * whole list and each element is parsed as an EventTagDto.
     */
    private val nullableListOfEventTagDtoAdapter: JsonAdapter<List<EventTagDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EventTagDto::class.java),
            emptySet(),
            "tags",
        )

    private val nullableRatingDtoAdapter: JsonAdapter<RatingDto?> =
        moshi.adapter(
            RatingDto::class.java,
            emptySet(),
            "rating",
        )

    private val nullableUrgencySignalsDtoAdapter: JsonAdapter<UrgencySignalsDto?> =
        moshi.adapter(
            UrgencySignalsDto::class.java,
            emptySet(),
            "urgencySignals",
        )

    private val nullableOpenDiscountDtoAdapter: JsonAdapter<OpenDiscountDto?> =
        moshi.adapter(
            OpenDiscountDto::class.java,
            emptySet(),
            "openDiscount",
        )

    /**
     * The capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("DestinationEventResponse").append(')') }

    /**
     * Expects the reader to be placed at the start of a JSON object, and consumes that object
     * through its closing brace.
     */
    override fun fromJson(reader: JsonReader): DestinationEventResponse {
        // Every slot starts as null, even for non-null properties, so that after the loop a null
        // slot means the key never appeared. That absence is how the required keys are checked.
        var destinationId: String? = null
        var timeZone: String? = null
        var ticketAvailability: TicketAvailabilityDto? = null
        var hasPassword: Boolean? = null
        var name: String? = null
        var url: String? = null
        var summary: String? = null
        var image: ImageResourceDto? = null
        var callevikId: String? = null
        var startDate: String? = null
        var startTime: String? = null
        var endDate: String? = null
        var endTime: String? = null
        var organizer: DestinationProfileDto? = null
        var venue: DestinationVenueDto? = null
        var saves: SavesDto? = null
        var seriesEvent: SeriesEventDto? = null
        var seriesId: String? = null
        var numChildren: Int? = null
        var isOnlineEvent: Boolean? = null
        var buyTicketsUrl: String? = null
        var ticketsBy: String? = null
        var refundPolicy: RefundPolicyAllDto? = null
        var musicProperties: MusicPropertiesDto? = null
        var checkoutFlow: CheckoutFlowDto? = null
        var facebookAttending: FacebookAttendingDto? = null
        var hideStartDate: Boolean? = null
        var hideEndDate: Boolean? = null
        var status: EventLiveStatusDto? = null
        var salesStatus: EventSalesStatusDto? = null
        var digitalContentURL: String? = null
        var callevikEvent: CallevikEventDto? = null
        var tags: List<EventTagDto>? = null
        var rating: RatingDto? = null
        var urgencySignals: UrgencySignalsDto? = null
        var openDiscount: OpenDiscountDto? = null
        // Entering the object here and leaving it with endObject keeps the reader balanced, so the
        // caller can go on reading any enclosing JSON after this event.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 if the key is not in the
            // table. If a key appears twice, the later value overwrites the earlier one in its
            // slot.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, however deeply
                    // nested. For example, an extra "foo": {"a": [1, 2]} is skipped completely and
                    // does not affect the result.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> destinationId = nullableStringAdapter.fromJson(reader)
                // For a required key, an explicit JSON null throws at once with both the property
                // name and the JSON name. This gives a different error from a key that is simply
                // missing, which is only caught after the loop.
                1 ->
                    timeZone =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeZone", "timezone", reader)

                2 -> ticketAvailability = nullableTicketAvailabilityDtoAdapter.fromJson(reader)
                // In JSON "is_protected_event" fills the hasPassword property. If the names are
                // renamed, the key string, the error message and the matching write in toJson all
                // have to change together.
                3 ->
                    hasPassword =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasPassword", "is_protected_event", reader)

                4 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)

                5 ->
                    url =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)

                6 -> summary = nullableStringAdapter.fromJson(reader)
                7 -> image = nullableImageResourceDtoAdapter.fromJson(reader)
                8 -> callevikId = nullableStringAdapter.fromJson(reader)
                9 ->
                    startDate =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startDate", "start_date", reader)

                10 -> startTime = nullableStringAdapter.fromJson(reader)
                // Only start_date is required among the four date and time keys, so an event may
                // come without an end date or any times.
                11 -> endDate = nullableStringAdapter.fromJson(reader)
                12 -> endTime = nullableStringAdapter.fromJson(reader)
                13 -> organizer = nullableDestinationProfileDtoAdapter.fromJson(reader)
                14 -> venue = nullableDestinationVenueDtoAdapter.fromJson(reader)
                15 -> saves = nullableSavesDtoAdapter.fromJson(reader)
                16 -> seriesEvent = nullableSeriesEventDtoAdapter.fromJson(reader)
                17 -> seriesId = nullableStringAdapter.fromJson(reader)
                18 -> numChildren = nullableIntAdapter.fromJson(reader)
                19 ->
                    isOnlineEvent =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isOnlineEvent", "is_online_event", reader)

                20 -> buyTicketsUrl = nullableStringAdapter.fromJson(reader)
                21 -> ticketsBy = nullableStringAdapter.fromJson(reader)
                22 -> refundPolicy = nullableRefundPolicyAllDtoAdapter.fromJson(reader)
                23 -> musicProperties = nullableMusicPropertiesDtoAdapter.fromJson(reader)
                24 -> checkoutFlow = nullableCheckoutFlowDtoAdapter.fromJson(reader)
                25 -> facebookAttending = nullableFacebookAttendingDtoAdapter.fromJson(reader)
                26 ->
                    hideStartDate =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hideStartDate", "hide_start_date", reader)

                27 ->
                    hideEndDate =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hideEndDate", "hide_end_date", reader)

                28 -> status = nullableEventLiveStatusDtoAdapter.fromJson(reader)
                29 -> salesStatus = nullableEventSalesStatusDtoAdapter.fromJson(reader)
                30 -> digitalContentURL = nullableStringAdapter.fromJson(reader)
                31 -> callevikEvent = nullableCallevikEventDtoAdapter.fromJson(reader)
                32 -> tags = nullableListOfEventTagDtoAdapter.fromJson(reader)
                33 -> rating = nullableRatingDtoAdapter.fromJson(reader)
                34 -> urgencySignals = nullableUrgencySignalsDtoAdapter.fromJson(reader)
                35 -> openDiscount = nullableOpenDiscountDtoAdapter.fromJson(reader)
            }
        }
        // The closing brace is consumed before construction, so any missingProperty error reports
        // the reader's path at the end of this object.
        reader.endObject()
        // Optional slots are passed through unchanged, and each required slot that is still null
        // raises missingProperty. For example, {"timezone": "UTC", "name": "n", "url": "u",
        // "start_date": "d"} fails at hasPassword, the first required property checked that is
        // absent, before isOnlineEvent is checked.
        return DestinationEventResponse(
            destinationId = destinationId,
            timeZone =
                timeZone ?: throw Util.missingProperty("timeZone", "timezone", reader),
            ticketAvailability = ticketAvailability,
            hasPassword =
                hasPassword ?: throw Util.missingProperty("hasPassword", "is_protected_event", reader),
            name =
                name ?: throw Util.missingProperty("name", "name", reader),
            url =
                url ?: throw Util.missingProperty("url", "url", reader),
            summary = summary,
            image = image,
            callevikId = callevikId,
            startDate =
                startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
            startTime = startTime,
            endDate = endDate,
            endTime = endTime,
            organizer = organizer,
            venue = venue,
            saves = saves,
            seriesEvent = seriesEvent,
            seriesId = seriesId,
            numChildren = numChildren,
            isOnlineEvent =
                isOnlineEvent ?: throw Util.missingProperty("isOnlineEvent", "is_online_event", reader),
            buyTicketsUrl = buyTicketsUrl,
            ticketsBy = ticketsBy,
            refundPolicy = refundPolicy,
            musicProperties = musicProperties,
            checkoutFlow = checkoutFlow,
            facebookAttending = facebookAttending,
            hideStartDate =
                hideStartDate ?: throw Util.missingProperty("hideStartDate", "hide_start_date", reader),
            hideEndDate =
                hideEndDate ?: throw Util.missingProperty("hideEndDate", "hide_end_date", reader),
            status = status,
            salesStatus = salesStatus,
            digitalContentURL = digitalContentURL,
            callevikEvent = callevikEvent,
            tags = tags,
            rating = rating,
            urgencySignals = urgencySignals,
            openDiscount = openDiscount,
        )
    }

    /**
     * Writes the value as one JSON object, using the same delegate adapters as fromJson, so each
     * key round-trips through the same conversion.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DestinationEventResponse?,
    ) {
        // A null event is refused here instead of being written as JSON null; callers who need
        // null output must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every one of the 36 keys is written each time, in the same order as options. Whether
        // null values actually appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        // The destinationId property goes out under the JSON key "id", which mirrors index 0 of
        // the name table.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.destinationId)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.name("ticket_availability")
        nullableTicketAvailabilityDtoAdapter.toJson(writer, value_.ticketAvailability)
        writer.name("is_protected_event")
        // The required values are written through the non-null adapters. The hasPassword property
        // is written back under the key it was read from, "is_protected_event".
        booleanAdapter.toJson(writer, value_.hasPassword)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("image")
        nullableImageResourceDtoAdapter.toJson(writer, value_.image)
        writer.name("callevik_event_id")
        nullableStringAdapter.toJson(writer, value_.callevikId)
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("start_time")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("end_time")
        nullableStringAdapter.toJson(writer, value_.endTime)
        // The organizer and venue properties use the JSON keys "primary_organizer" and
        // "primary_venue", which match indices 13 and 14 used when reading.
        writer.name("primary_organizer")
        nullableDestinationProfileDtoAdapter.toJson(writer, value_.organizer)
        writer.name("primary_venue")
        nullableDestinationVenueDtoAdapter.toJson(writer, value_.venue)
        writer.name("saves")
        nullableSavesDtoAdapter.toJson(writer, value_.saves)
        writer.name("series")
        nullableSeriesEventDtoAdapter.toJson(writer, value_.seriesEvent)
        writer.name("series_id")
        nullableStringAdapter.toJson(writer, value_.seriesId)
        writer.name("num_children")
        nullableIntAdapter.toJson(writer, value_.numChildren)
        writer.name("is_online_event")
        booleanAdapter.toJson(writer, value_.isOnlineEvent)
        writer.name("tickets_url")
        nullableStringAdapter.toJson(writer, value_.buyTicketsUrl)
        writer.name("tickets_by")
        nullableStringAdapter.toJson(writer, value_.ticketsBy)
        writer.name("refund_policy")
        nullableRefundPolicyAllDtoAdapter.toJson(writer, value_.refundPolicy)
        writer.name("music_properties")
        nullableMusicPropertiesDtoAdapter.toJson(writer, value_.musicProperties)
        writer.name("checkout_flow")
        nullableCheckoutFlowDtoAdapter.toJson(writer, value_.checkoutFlow)
        writer.name("facebook_attending")
        nullableFacebookAttendingDtoAdapter.toJson(writer, value_.facebookAttending)
        writer.name("hide_start_date")
        booleanAdapter.toJson(writer, value_.hideStartDate)
        writer.name("hide_end_date")
        booleanAdapter.toJson(writer, value_.hideEndDate)
        writer.name("status")
        nullableEventLiveStatusDtoAdapter.toJson(writer, value_.status)
        writer.name("event_sales_status")
        nullableEventSalesStatusDtoAdapter.toJson(writer, value_.salesStatus)
        writer.name("digital_content_url")
        nullableStringAdapter.toJson(writer, value_.digitalContentURL)
        writer.name("callevik_event")
        nullableCallevikEventDtoAdapter.toJson(writer, value_.callevikEvent)
        writer.name("tags")
        nullableListOfEventTagDtoAdapter.toJson(writer, value_.tags)
        // The rating property is written under "organizer_rating", index 33 in options. Changing
        // either side alone would stop the value from round-tripping.
        writer.name("organizer_rating")
        nullableRatingDtoAdapter.toJson(writer, value_.rating)
        writer.name("urgency_signals")
        nullableUrgencySignalsDtoAdapter.toJson(writer, value_.urgencySignals)
        writer.name("open_discount")
        nullableOpenDiscountDtoAdapter.toJson(writer, value_.openDiscount)
        // Closes the object opened above, so a caller writing an array of events can keep using
        // the same writer.
        writer.endObject()
    }
}
