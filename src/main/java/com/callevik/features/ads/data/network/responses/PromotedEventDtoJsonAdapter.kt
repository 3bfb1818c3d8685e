/*
 * Converts a promoted event between its JSON object form and PromotedEventDto, using Moshi's
 * streaming JsonReader and JsonWriter. The constructor asks the supplied Moshi instance once for
 * one adapter per value type. Both directions then reuse those adapters for every field of that
 * type. Reading matches each key against a fixed name table and keeps each value in a local that
 * stays null until the key is seen. The DTO is built only after the closing brace, and the build
 * fails on any required field that was null or absent. Writing emits the same 34 keys that reading
 * accepts, so toJson output can be read back by fromJson.
 */
package com.callevik.features.ads.data.network.responses

import com.callevik.features.ads.data_models.network.responses.AdsMetadataDto
import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * The only state is the name table and the adapters fixed at construction. Each fromJson or toJson
 * call keeps its working values in locals.
 */
internal class PromotedEventDtoJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<PromotedEventDto>() {

  /**
   * selectName returns a key's position in this list, or -1 for an unknown key, and the when
   * branches in fromJson depend on that position. Inserting, removing or reordering a name here
   * means renumbering those branches. For example, "_type" sits at index 20, which the when maps
   * to the type local; the 34 names take indices 0 to 33.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("end_date", "end_time", "eid", "logo_id", "timezone",
      "tickets_url", "callevik_event_id", "language", "checkout_flow", "saves", "primary_organizer",
      "is_protected_event", "organizer_id", "id", "ticket_availability", "venue_id", "start_date",
      "summary", "image", "primary_venue", "_type", "event_sales_status", "published", "privacy_setting",
      "url", "series_id", "hide_end_date", "start_time", "promoted_listing_metadata", "is_online_event",
      "tickets_by", "name", "hide_start_date", "image_id")

  /**
   * The third argument is only the field name Moshi reports if it cannot supply an adapter for the
   * type. This one adapter serves both end_date and start_date, even though it is labelled
   * endDate.
   */
  private val localDateAdapter: com.squareup.moshi.JsonAdapter<LocalDate> =
      moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "endDate")

  /**
   * Shared by end_time and start_time. Like LocalDate and ZoneId, java.time types must be handled
   * by the Moshi instance given to the constructor, or the lookup throws here at construction
   * rather than at the first parse.
   */
  private val localTimeAdapter: com.squareup.moshi.JsonAdapter<LocalTime> =
      moshi.adapter<LocalTime>(LocalTime::class.java, emptySet(), "endTime")

  /**
   * One String adapter serves every required string key. When it yields null for a JSON null,
   * fromJson turns that into an unexpectedNull failure naming the key.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "eid")

  /**
   * Looked up for the same String class as stringAdapter. The only difference is that fromJson
   * keeps its null result, for logo_id, organizer_id, venue_id and series_id.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "logoId")

  private val zoneIdAdapter: com.squareup.moshi.JsonAdapter<ZoneId> =
      moshi.adapter<ZoneId>(ZoneId::class.java, emptySet(), "timezone")

  private val savesDtoAdapter: com.squareup.moshi.JsonAdapter<SavesDto> =
      moshi.adapter<SavesDto>(SavesDto::class.java, emptySet(), "saves")

  private val primaryOrganizerDtoAdapter: com.squareup.moshi.JsonAdapter<PrimaryOrganizerDto> =
      moshi.adapter<PrimaryOrganizerDto>(PrimaryOrganizerDto::class.java, emptySet(), "primaryOrganizer")

  /**
   * Shared by is_protected_event, hide_end_date, is_online_event and hide_start_date, all four of
   * which are required.
   */
  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isProtectedEvent")

  private val ticketAvailabilityDtoAdapter: com.squareup.moshi.JsonAdapter<TicketAvailabilityDto> =
      moshi.adapter<TicketAvailabilityDto>(TicketAvailabilityDto::class.java, emptySet(),
      "ticketAvailability")

  private val imageResourceDtoAdapter: com.squareup.moshi.JsonAdapter<ImageResourceDto> =
      moshi.adapter<ImageResourceDto>(ImageResourceDto::class.java, emptySet(), "image")

  /**
   * The only nested object read into a nullable local, so primary_venue may be null or absent
   * without failing.
   */
  private val nullablePrimaryVenueDtoAdapter: com.squareup.moshi.JsonAdapter<PrimaryVenueDto?> =
      moshi.adapter<PrimaryVenueDto?>(PrimaryVenueDto::class.java, emptySet(), "primaryVenue")

  private val eventSalesStatusDtoAdapter: com.squareup.moshi.JsonAdapter<EventSalesStatusDto> =
      moshi.adapter<EventSalesStatusDto>(EventSalesStatusDto::class.java, emptySet(),
      "eventSalesStatus")

  /**
   * Serves the JSON key promoted_listing_metadata. The Kotlin property is adsMetadataDto, so the
   * two names differ in every error call and in toJson.
   */
  private val adsMetadataDtoAdapter: com.squareup.moshi.JsonAdapter<AdsMetadataDto> =
      moshi.adapter<AdsMetadataDto>(AdsMetadataDto::class.java, emptySet(), "adsMetadataDto")

  /**
   * The label is 21 + 16 + 1 = 38 characters long, so the builder's initial capacity of 38 fits it
   * exactly.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PromotedEventDto").append(')') }

  /**
   * Reads one JSON object into PromotedEventDto in two phases: the loop collects values by key,
   * and the constructor call checks that every required one was found. Errors from nested
   * adapters, such as a malformed date or organizer object, propagate out unchanged.
   */
  override fun fromJson(reader: com.squareup.moshi.JsonReader): PromotedEventDto {
    // Null here means the key has not been seen yet. Required fields are checked only after the
    // loop, so the order of keys in the JSON does not matter.
    var endDate: LocalDate? = null
    var endTime: LocalTime? = null
    var eid: String? = null
    var logoId: String? = null
    var timezone: ZoneId? = null
    var ticketsUrl: String? = null
    var callevikEventId: String? = null
    var language: String? = null
    var checkoutFlow: String? = null
    var saves: SavesDto? = null
    var primaryOrganizer: PrimaryOrganizerDto? = null
    var isProtectedEvent: Boolean? = null
    var organizerId: String? = null
    var id: String? = null
    var ticketAvailability: TicketAvailabilityDto? = null
    var venueId: String? = null
    var startDate: LocalDate? = null
    var summary: String? = null
    var image: ImageResourceDto? = null
    var primaryVenue: PrimaryVenueDto? = null
    var type: String? = null
    var eventSalesStatus: EventSalesStatusDto? = null
    var published: String? = null
    var privacySetting: String? = null
    var url: String? = null
    var seriesId: String? = null
    var hideEndDate: Boolean? = null
    var startTime: LocalTime? = null
    var adsMetadataDto: AdsMetadataDto? = null
    var isOnlineEvent: Boolean? = null
    var ticketsBy: String? = null
    var name: String? = null
    var hideStartDate: Boolean? = null
    var imageId: String? = null
    // beginObject fails if the next token is not an object start, so an array or primitive is
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is simply assigned again, so its last occurrence wins.
      when (reader.selectName(options)) {
        // A required key that is present but null throws unexpectedNull, with both the property
        // name and the JSON name. An absent key is reported differently, by missingProperty in the
        // constructor call below.
        0 -> endDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "end_date", reader)
        1 -> endTime = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
            "end_time", reader)
        2 -> eid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eid", "eid", reader)
        // Nullable field: a JSON null is stored as is. A later "logo_id": null therefore replaces
        // an earlier string value.
        3 -> logoId = nullableStringAdapter.fromJson(reader)
        4 -> timezone = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timezone", reader)
        5 -> ticketsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketsUrl",
            "tickets_url", reader)
        6 -> callevikEventId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("callevikEventId", "callevik_event_id", reader)
        7 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        8 -> checkoutFlow = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("checkoutFlow", "checkout_flow", reader)
        9 -> saves = savesDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saves", "saves",
            reader)
        10 -> primaryOrganizer = primaryOrganizerDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("primaryOrganizer", "primary_organizer", reader)
        11 -> isProtectedEvent = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isProtectedEvent", "is_protected_event", reader)
        12 -> organizerId = nullableStringAdapter.fromJson(reader)
        // id and eid are separate keys; both are required and both are read as plain strings.
        13 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        14 -> ticketAvailability = ticketAvailabilityDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ticketAvailability", "ticket_availability", reader)
        15 -> venueId = nullableStringAdapter.fromJson(reader)
        16 -> startDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "start_date", reader)
        17 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
            "summary", reader)
        18 -> image = imageResourceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        19 -> primaryVenue = nullablePrimaryVenueDtoAdapter.fromJson(reader)
        // The JSON key "_type" fills the property named type.
        20 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_type",
            reader)
        21 -> eventSalesStatus = eventSalesStatusDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("eventSalesStatus", "event_sales_status", reader)
        22 -> published = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published",
            "published", reader)
        23 -> privacySetting = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("privacySetting", "privacy_setting", reader)
        24 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        25 -> seriesId = nullableStringAdapter.fromJson(reader)
        26 -> hideEndDate = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hideEndDate", "hide_end_date", reader)
        27 -> startTime = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "start_time", reader)
        // The nested metadata object is read by its own adapter. If that adapter yields null, the
        // error names promoted_listing_metadata.
        28 -> adsMetadataDto = adsMetadataDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("adsMetadataDto", "promoted_listing_metadata", reader)
        29 -> isOnlineEvent = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isOnlineEvent", "is_online_event", reader)
        30 -> ticketsBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketsBy",
            "tickets_by", reader)
        31 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        32 -> hideStartDate = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hideStartDate", "hide_start_date", reader)
        33 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId",
            "image_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array. Unknown keys
          // therefore never fail the parse.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for whatever
    // encloses it.
    reader.endObject()
    // The five nullable keys (logo_id, organizer_id, venue_id, primary_venue and series_id) pass
    // through as they are, and the other 29 throw missingProperty when absent. Arguments are
    // evaluated in the order listed. If both end_date and name are missing, the error names
    // endDate/end_date, because that argument comes first.
    return PromotedEventDto(
        endDate = endDate ?: throw Util.missingProperty("endDate",
            "end_date", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime",
            "end_time", reader),
        eid = eid ?: throw Util.missingProperty("eid", "eid", reader),
        logoId = logoId,
        timezone = timezone ?: throw Util.missingProperty("timezone",
            "timezone", reader),
        ticketsUrl = ticketsUrl ?: throw Util.missingProperty("ticketsUrl",
            "tickets_url", reader),
        callevikEventId = callevikEventId ?: throw Util.missingProperty("callevikEventId",
            "callevik_event_id", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        checkoutFlow = checkoutFlow ?: throw Util.missingProperty("checkoutFlow",
            "checkout_flow", reader),
        saves = saves ?: throw Util.missingProperty("saves", "saves", reader),
        primaryOrganizer = primaryOrganizer ?: throw Util.missingProperty("primaryOrganizer",
            "primary_organizer", reader),
        isProtectedEvent = isProtectedEvent ?: throw Util.missingProperty("isProtectedEvent",
            "is_protected_event", reader),
        organizerId = organizerId,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        ticketAvailability = ticketAvailability ?: throw Util.missingProperty("ticketAvailability",
            "ticket_availability", reader),
        venueId = venueId,
        startDate = startDate ?: throw Util.missingProperty("startDate",
            "start_date", reader),
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        primaryVenue = primaryVenue,
        type = type ?: throw Util.missingProperty("type", "_type", reader),
        eventSalesStatus = eventSalesStatus ?: throw Util.missingProperty("eventSalesStatus",
            "event_sales_status", reader),
        published = published ?: throw Util.missingProperty("published", "published", reader),
        privacySetting = privacySetting ?: throw Util.missingProperty("privacySetting",
            "privacy_setting", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        seriesId = seriesId,
        hideEndDate = hideEndDate ?: throw Util.missingProperty("hideEndDate",
            "hide_end_date", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime",
            "start_time", reader),
        adsMetadataDto = adsMetadataDto ?: throw Util.missingProperty("adsMetadataDto",
            "promoted_listing_metadata", reader),
        isOnlineEvent = isOnlineEvent ?: throw Util.missingProperty("isOnlineEvent",
            "is_online_event", reader),
        ticketsBy = ticketsBy ?: throw Util.missingProperty("ticketsBy",
            "tickets_by", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        hideStartDate = hideStartDate ?: throw Util.missingProperty("hideStartDate",
            "hide_start_date", reader),
        imageId = imageId ?: throw Util.missingProperty("imageId", "image_id", reader)
    )
  }

  /**
   * Writes every property under its JSON key, in a fixed order close to but not the same as the
   * name table. Each writer.name call must be followed by exactly one value written by the
   * matching adapter before the next name.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PromotedEventDto?) {
    // The non-null parameter contract: callers wanting to write a null PromotedEventDto must wrap
    // this adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No key is skipped, so the object always carries all 34 names, including the nullable ones.
    writer.beginObject()
    writer.name("end_date")
    localDateAdapter.toJson(writer, value_.endDate)
    writer.name("end_time")
    localTimeAdapter.toJson(writer, value_.endTime)
    writer.name("eid")
    stringAdapter.toJson(writer, value_.eid)
    writer.name("logo_id")
    // Nullable property: a null logoId reaches the writer as null instead of failing.
    nullableStringAdapter.toJson(writer, value_.logoId)
    writer.name("timezone")
    zoneIdAdapter.toJson(writer, value_.timezone)
    writer.name("tickets_url")
    stringAdapter.toJson(writer, value_.ticketsUrl)
    writer.name("callevik_event_id")
    stringAdapter.toJson(writer, value_.callevikEventId)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("checkout_flow")
    stringAdapter.toJson(writer, value_.checkoutFlow)
    writer.name("saves")
    savesDtoAdapter.toJson(writer, value_.saves)
    writer.name("primary_organizer")
    primaryOrganizerDtoAdapter.toJson(writer, value_.primaryOrganizer)
    writer.name("is_protected_event")
    // Booleans go through the shared adapter for every flag, so each flag is written as a JSON
    // boolean.
    booleanAdapter.toJson(writer, value_.isProtectedEvent)
    writer.name("organizer_id")
    nullableStringAdapter.toJson(writer, value_.organizerId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("ticket_availability")
    ticketAvailabilityDtoAdapter.toJson(writer, value_.ticketAvailability)
    writer.name("venue_id")
    nullableStringAdapter.toJson(writer, value_.venueId)
    writer.name("start_date")
    localDateAdapter.toJson(writer, value_.startDate)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("image")
    imageResourceDtoAdapter.toJson(writer, value_.image)
    writer.name("primary_venue")
    nullablePrimaryVenueDtoAdapter.toJson(writer, value_.primaryVenue)
    // Written back under "_type", the same key fromJson maps to type, so a round trip keeps this
    // field.
    writer.name("_type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("event_sales_status")
    eventSalesStatusDtoAdapter.toJson(writer, value_.eventSalesStatus)
    writer.name("published")
    stringAdapter.toJson(writer, value_.published)
    writer.name("privacy_setting")
    stringAdapter.toJson(writer, value_.privacySetting)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("series_id")
    nullableStringAdapter.toJson(writer, value_.seriesId)
    writer.name("hide_end_date")
    booleanAdapter.toJson(writer, value_.hideEndDate)
    writer.name("start_time")
    localTimeAdapter.toJson(writer, value_.startTime)
    // Uses the promoted_listing_metadata key, not the property name, so the output matches what
    // fromJson expects.
    writer.name("promoted_listing_metadata")
    adsMetadataDtoAdapter.toJson(writer, value_.adsMetadataDto)
    writer.name("is_online_event")
    booleanAdapter.toJson(writer, value_.isOnlineEvent)
    writer.name("tickets_by")
    stringAdapter.toJson(writer, value_.ticketsBy)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("hide_start_date")
    booleanAdapter.toJson(writer, value_.hideStartDate)
    writer.name("image_id")
    stringAdapter.toJson(writer, value_.imageId)
    // Closes the object opened by beginObject. Before this point, every name must already be
    // paired with its value.
    writer.endObject()
  }
}
