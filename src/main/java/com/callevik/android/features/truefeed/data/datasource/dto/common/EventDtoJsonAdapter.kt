/*
 * Maps an event JSON object to EventDto and back with Moshi, passing each value to a per-type
 * adapter built once from the supplied Moshi instance. fromJson collects fields in any order into
 * local nullable variables, then builds EventDto. At that point it requires id, name, timezone,
 * is_online_event, hide_start_date, primary_organizer and url. Dates, times, venue, image,
 * callevik_event and sales status may be missing or null. toJson writes all fifteen keys in the
 * same order as options.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

class EventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventDto>() {
    /**
     * The order here matters: selectName returns the position of the matched name, so id is 0 and
     * event_sales_status is 14, matching the when branches in fromJson. The key image_large fills
     * the image property and callevik_event fills callevikEventDTO.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "start_date",
            "start_time",
            "timezone",
            "end_date",
            "end_time",
            "is_online_event",
            "hide_start_date",
            "primary_organizer",
            "primary_venue",
            "image_large",
            "url",
            "callevik_event",
            "event_sales_status",
        )

    /**
     * One string adapter serves id, name and url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The adapter is typed nullable so a null start_date or end_date passes through, and the same
     * instance serves both the start and end fields.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "startDate")

    private val nullableLocalTimeAdapter: JsonAdapter<LocalTime?> =
        moshi.adapter(LocalTime::class.java, emptySet(), "startTime")

    /**
     * Unlike the date adapters, the timezone result is typed non-null, and fromJson rejects a JSON
     * null timezone.
     */
    private val zoneIdAdapter: JsonAdapter<ZoneId> = moshi.adapter(ZoneId::class.java, emptySet(), "timezone")

    /**
     * This uses the primitive boolean class when one exists and falls back to the boxed class, and
     * it is shared by is_online_event and hide_start_date.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType ?: Boolean::class.javaObjectType,
            emptySet(),
            "isOnlineEvent",
        )

    /**
     * The organizer is the only required nested object; the object adapters below are nullable, so
     * their fields may be null or absent.
     */
    private val organizerDtoAdapter: JsonAdapter<OrganizerDto> =
        moshi.adapter(OrganizerDto::class.java, emptySet(), "primaryOrganizer")

    private val nullableVenueDtoAdapter: JsonAdapter<VenueDto?> =
        moshi.adapter(VenueDto::class.java, emptySet(), "primaryVenue")

    private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> =
        moshi.adapter(ImageResourceDto::class.java, emptySet(), "image")

    private val nullableCallevikEventDtoAdapter: JsonAdapter<CallevikEventDto?> =
        moshi.adapter(CallevikEventDto::class.java, emptySet(), "callevikEventDTO")

    private val nullableSalesStatusDtoAdapter: JsonAdapter<SalesStatusDto?> =
        moshi.adapter(SalesStatusDto::class.java, emptySet(), "salesStatus")

    override fun toString(): String {
        val result = StringBuilder(30).append("GeneratedJsonAdapter(").append("EventDto").append(')').toString()
        return result
    }

    /**
     * Every field starts as null, and required fields are checked only after the whole object has
     * been read, so a null left at the end means the key was absent or was an allowed JSON null.
     */
    override fun fromJson(reader: JsonReader): EventDto {
        var id: String? = null
        var name: String? = null
        var startDate: LocalDate? = null
        var startTime: LocalTime? = null
        var timezone: ZoneId? = null
        var endDate: LocalDate? = null
        var endTime: LocalTime? = null
        var isOnlineEvent: Boolean? = null
        var hideStartDate: Boolean? = null
        var primaryOrganizer: OrganizerDto? = null
        var primaryVenue: VenueDto? = null
        var image: ImageResourceDto? = null
        var url: String? = null
        var callevikEventDTO: CallevikEventDto? = null
        var salesStatus: SalesStatusDto? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields, a JSON null fails at once with unexpectedNull; for example
                // {"id": null} throws and names both the property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // For this nullable field, an explicit JSON null and a missing key both leave
                // startDate null.
                2 -> startDate = nullableLocalDateAdapter.fromJson(reader)
                3 -> startTime = nullableLocalTimeAdapter.fromJson(reader)
                4 ->
                    timezone =
                        zoneIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                5 -> endDate = nullableLocalDateAdapter.fromJson(reader)
                6 -> endTime = nullableLocalTimeAdapter.fromJson(reader)
                7 ->
                    isOnlineEvent =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isOnlineEvent", "is_online_event", reader)
                8 ->
                    hideStartDate =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hideStartDate", "hide_start_date", reader)
                9 ->
                    primaryOrganizer =
                        organizerDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("primaryOrganizer", "primary_organizer", reader)
                10 -> primaryVenue = nullableVenueDtoAdapter.fromJson(reader)
                11 -> image = nullableImageResourceDtoAdapter.fromJson(reader)
                12 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                13 -> callevikEventDTO = nullableCallevikEventDtoAdapter.fromJson(reader)
                14 -> salesStatus = nullableSalesStatusDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload don't cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw missingProperty here; for example, an object that lacks only
        // url still fails, while the optional fields are passed through exactly as they were read.
        return EventDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            startDate = startDate,
            startTime = startTime,
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            endDate = endDate,
            endTime = endTime,
            isOnlineEvent =
                isOnlineEvent ?: throw Util.missingProperty(
                    "isOnlineEvent",
                    "is_online_event",
                    reader,
                ),
            hideStartDate =
                hideStartDate ?: throw Util.missingProperty(
                    "hideStartDate",
                    "hide_start_date",
                    reader,
                ),
            primaryOrganizer =
                primaryOrganizer ?: throw Util.missingProperty(
                    "primaryOrganizer",
                    "primary_organizer",
                    reader,
                ),
            primaryVenue = primaryVenue,
            image = image,
            url = url ?: throw Util.missingProperty("url", "url", reader),
            callevikEventDTO = callevikEventDTO,
            salesStatus = salesStatus,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EventDto?,
    ) {
        // A null root value is refused; callers that need nullable output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names written here match those read in fromJson, so a round trip keeps every
        // field under the same key.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("start_date")
        nullableLocalDateAdapter.toJson(writer, value_.startDate)
        writer.name("start_time")
        nullableLocalTimeAdapter.toJson(writer, value_.startTime)
        writer.name("timezone")
        zoneIdAdapter.toJson(writer, value_.timezone)
        writer.name("end_date")
        nullableLocalDateAdapter.toJson(writer, value_.endDate)
        writer.name("end_time")
        nullableLocalTimeAdapter.toJson(writer, value_.endTime)
        writer.name("is_online_event")
        booleanAdapter.toJson(writer, value_.isOnlineEvent)
        writer.name("hide_start_date")
        booleanAdapter.toJson(writer, value_.hideStartDate)
        writer.name("primary_organizer")
        organizerDtoAdapter.toJson(writer, value_.primaryOrganizer)
        writer.name("primary_venue")
        nullableVenueDtoAdapter.toJson(writer, value_.primaryVenue)
        writer.name("image_large")
        nullableImageResourceDtoAdapter.toJson(writer, value_.image)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("callevik_event")
        nullableCallevikEventDtoAdapter.toJson(writer, value_.callevikEventDTO)
        writer.name("event_sales_status")
        nullableSalesStatusDtoAdapter.toJson(writer, value_.salesStatus)
        writer.endObject()
    }
}
