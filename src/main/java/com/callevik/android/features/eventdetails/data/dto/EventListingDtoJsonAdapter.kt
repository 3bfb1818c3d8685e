/*
 * Reads and writes the JSON object for an event listing as an EventListingDto through Moshi. The
 * constructor asks the Moshi instance for one adapter per value type, and both directions hand
 * each field to those adapters. fromJson matches each key against the options table by index and
 * keeps the values in local variables. It builds the DTO only after the object is closed, so the
 * order of keys in the input does not matter. The options list, the when branches and the
 * constructor call must stay aligned, so adding a field means changing all three.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class EventListingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventListingDto>() {
    /**
     * A name's position here is the number matched in fromJson: "id" is 0 and
     * "has_digital_content" is 21. Inserting or reordering a name moves every later key onto the
     * wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "url", "organization_id", "name", "status", "currency", "online_event",
        "is_series", "is_series_parent", "summary", "start", "end", "hide_start_date",
        "hide_end_date", "is_free", "is_locked", "organizer_id", "venue_id", "logo",
        "event_sales_status", "locale", "has_digital_content",
    )

    /**
     * This adapter serves the required text keys (id, url, summary, organizer_id and locale). The
     * nullable one below is used where a missing or null value is allowed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "organizationId")
    private val eventNameDtoAdapter: JsonAdapter<EventNameDto> = moshi.adapter(EventNameDto::class.java, emptySet(), "name")
    private val eventStatusDtoAdapter: JsonAdapter<EventStatusDto> = moshi.adapter(EventStatusDto::class.java, emptySet(), "status")
    /**
     * The seven Boolean keys share this adapter, and all of them are required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "onlineEvent")
    /**
     * start uses the non-null date adapter and end uses the nullable one, so a listing may lack an
     * end but never a start.
     */
    private val eventDateDtoAdapter: JsonAdapter<EventDateDto> = moshi.adapter(EventDateDto::class.java, emptySet(), "start")
    private val nullableEventDateDtoAdapter: JsonAdapter<EventDateDto?> = moshi.adapter(EventDateDto::class.java, emptySet(), "end")
    private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> = moshi.adapter(ImageResourceDto::class.java, emptySet(), "logo")
    private val nullableEventSalesStatusDtoAdapter: JsonAdapter<EventSalesStatusDto?> = moshi.adapter(EventSalesStatusDto::class.java, emptySet(), "eventSalesStatus")
    private val nullableEventDigitalContentDtoAdapter: JsonAdapter<EventDigitalContentDto?> = moshi.adapter(EventDigitalContentDto::class.java, emptySet(), "hasDigitalContent")

    override fun fromJson(reader: JsonReader): EventListingDto {
        // Each local stays null until its key is read, which is how the checks after the loop tell
        // a missing key from a present one. If a key appears twice, the later value overwrites the
        // earlier one.
        var id: String? = null
        var url: String? = null
        var organizationId: String? = null
        var name: EventNameDto? = null
        var status: EventStatusDto? = null
        var currency: String? = null
        var onlineEvent: Boolean? = null
        var isSeries: Boolean? = null
        var isSeriesParent: Boolean? = null
        var summary: String? = null
        var start: EventDateDto? = null
        var end: EventDateDto? = null
        var hideStartDate: Boolean? = null
        var hideEndDate: Boolean? = null
        var isFree: Boolean? = null
        var isLocked: Boolean? = null
        var organizerId: String? = null
        var venueId: String? = null
        var logo: ImageResourceDto? = null
        var eventSalesStatus: EventSalesStatusDto? = null
        var locale: String? = null
        var hasDigitalContent: EventDigitalContentDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here at once. Util.unexpectedNull receives
                // the Kotlin property name, the JSON key and the reader.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                // Optional keys take the adapter's result as it is, so an explicit null and an
                // absent key both leave the value null.
                2 -> organizationId = nullableStringAdapter.fromJson(reader)
                3 -> name = eventNameDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> status = eventStatusDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                5 -> currency = nullableStringAdapter.fromJson(reader)
                6 -> onlineEvent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlineEvent", "online_event", reader)
                7 -> isSeries = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSeries", "is_series", reader)
                8 -> isSeriesParent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSeriesParent", "is_series_parent", reader)
                9 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                10 -> start = eventDateDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                11 -> end = nullableEventDateDtoAdapter.fromJson(reader)
                12 -> hideStartDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideStartDate", "hide_start_date", reader)
                13 -> hideEndDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideEndDate", "hide_end_date", reader)
                14 -> isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "is_free", reader)
                15 -> isLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLocked", "is_locked", reader)
                16 -> organizerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizerId", "organizer_id", reader)
                17 -> venueId = nullableStringAdapter.fromJson(reader)
                18 -> logo = nullableImageResourceDtoAdapter.fromJson(reader)
                19 -> eventSalesStatus = nullableEventSalesStatusDtoAdapter.fromJson(reader)
                20 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                21 -> hasDigitalContent = nullableEventDigitalContentDtoAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra fields
                    // in the input are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key checks run only after endObject. For example, an object without
        // "locale" has all its other keys read first, and only then does missingProperty for
        // locale throw.
        reader.endObject()

        // The arguments are positional and must follow EventListingDto's constructor order. Runs
        // of Booleans sit side by side, so swapping two of them would still compile and silently
        // exchange their values.
        return EventListingDto(
            id ?: throw Util.missingProperty("id", "id", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            organizationId,
            name ?: throw Util.missingProperty("name", "name", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            currency,
            onlineEvent ?: throw Util.missingProperty("onlineEvent", "online_event", reader),
            isSeries ?: throw Util.missingProperty("isSeries", "is_series", reader),
            isSeriesParent ?: throw Util.missingProperty("isSeriesParent", "is_series_parent", reader),
            summary ?: throw Util.missingProperty("summary", "summary", reader),
            start ?: throw Util.missingProperty("start", "start", reader),
            end,
            hideStartDate ?: throw Util.missingProperty("hideStartDate", "hide_start_date", reader),
            hideEndDate ?: throw Util.missingProperty("hideEndDate", "hide_end_date", reader),
            isFree ?: throw Util.missingProperty("isFree", "is_free", reader),
            isLocked ?: throw Util.missingProperty("isLocked", "is_locked", reader),
            organizerId ?: throw Util.missingProperty("organizerId", "organizer_id", reader),
            venueId,
            logo,
            eventSalesStatus,
            locale ?: throw Util.missingProperty("locale", "locale", reader),
            hasDigitalContent,
        )
    }

    /**
     * Every property is written under the same keys the options table lists, with nullable
     * properties going through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: EventListingDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id").also { stringAdapter.toJson(writer, value_.id) }
        writer.name("url").also { stringAdapter.toJson(writer, value_.url) }
        writer.name("organization_id").also { nullableStringAdapter.toJson(writer, value_.organizationId) }
        writer.name("name").also { eventNameDtoAdapter.toJson(writer, value_.name) }
        writer.name("status").also { eventStatusDtoAdapter.toJson(writer, value_.status) }
        writer.name("currency").also { nullableStringAdapter.toJson(writer, value_.currency) }
        writer.name("online_event").also { booleanAdapter.toJson(writer, value_.onlineEvent) }
        writer.name("is_series").also { booleanAdapter.toJson(writer, value_.isSeries) }
        writer.name("is_series_parent").also { booleanAdapter.toJson(writer, value_.isSeriesParent) }
        writer.name("summary").also { stringAdapter.toJson(writer, value_.summary) }
        writer.name("start").also { eventDateDtoAdapter.toJson(writer, value_.start) }
        writer.name("end").also { nullableEventDateDtoAdapter.toJson(writer, value_.end) }
        writer.name("hide_start_date").also { booleanAdapter.toJson(writer, value_.hideStartDate) }
        writer.name("hide_end_date").also { booleanAdapter.toJson(writer, value_.hideEndDate) }
        writer.name("is_free").also { booleanAdapter.toJson(writer, value_.isFree) }
        writer.name("is_locked").also { booleanAdapter.toJson(writer, value_.isLocked) }
        writer.name("organizer_id").also { stringAdapter.toJson(writer, value_.organizerId) }
        writer.name("venue_id").also { nullableStringAdapter.toJson(writer, value_.venueId) }
        writer.name("logo").also { nullableImageResourceDtoAdapter.toJson(writer, value_.logo) }
        writer.name("event_sales_status").also { nullableEventSalesStatusDtoAdapter.toJson(writer, value_.eventSalesStatus) }
        writer.name("locale").also { stringAdapter.toJson(writer, value_.locale) }
        writer.name("has_digital_content").also { nullableEventDigitalContentDtoAdapter.toJson(writer, value_.hasDigitalContent) }
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 15 of
        // "EventListingDto" and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("EventListingDto")
            append(')')
        }
    }
}
