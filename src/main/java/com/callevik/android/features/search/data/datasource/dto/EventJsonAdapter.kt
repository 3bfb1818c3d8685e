/*
 * Converts an Event to and from a JSON object with snake_case keys, using Moshi. Each delegate
 * adapter is fetched once from the Moshi instance at construction and reused. fromJson matches
 * each key to its index in the options table, keeps each value in a local variable, and builds the
 * Event only after the object closes. toJson writes all twenty-one keys in that same order. The
 * five nullable properties (image, primary_venue, event_sales_status, urgency_signals and
 * promoted_listing_metadata) accept null or a missing key, while every other property must be
 * present and non-null.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.callevik.features.ads.data_models.network.responses.AdsMetadataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

internal class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
  /**
   * The position of each name is the index that selectName returns, so the when branches in
   * fromJson depend on this exact order. For example, "start_date" is index 7, and inserting a
   * name earlier in the list would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("end_date", "end_time",
      "timezone", "callevik_event_id", "language", "saves", "ticket_availability", "start_date",
      "image", "primary_venue", "primary_organizer", "_type", "event_sales_status", "url",
      "start_time", "is_online_event", "name", "urgency_signals", "promoted_listing_metadata",
      "tickets_by", "tickets_url")

  /**
   * This adapter is used for both end_date and start_date, even though its label names only
   * endDate.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "endDate")

  /**
   * This adapter is used for both end_time and start_time.
   */
  private val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(LocalTime::class.java,
      emptySet(), "endTime")

  private val zoneIdAdapter: JsonAdapter<ZoneId> = moshi.adapter(ZoneId::class.java, emptySet(),
      "timezone")

  /**
   * This single String adapter is shared by every string field, including language, _type, url,
   * name, tickets_by and tickets_url, not only callevik_event_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callevikEventId")

  private val savesAdapter: JsonAdapter<Saves> = moshi.adapter(Saves::class.java, emptySet(),
      "saves")

  private val ticketAvailabilityAdapter: JsonAdapter<TicketAvailability> =
      moshi.adapter(TicketAvailability::class.java, emptySet(), "ticketAvailability")

  /**
   * Because this adapter is typed as nullable, fromJson stores its result without a null check. A
   * JSON null for image therefore becomes a null property instead of an error. The other nullable
   * adapters work the same way.
   */
  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  private val nullablePrimaryVenueAdapter: JsonAdapter<PrimaryVenue?> =
      moshi.adapter(PrimaryVenue::class.java, emptySet(), "primaryVenue")

  private val primaryOrganizerAdapter: JsonAdapter<PrimaryOrganizer> =
      moshi.adapter(PrimaryOrganizer::class.java, emptySet(), "primaryOrganizer")

  private val nullableEventSalesStatusAdapter: JsonAdapter<EventSalesStatus?> =
      moshi.adapter(EventSalesStatus::class.java, emptySet(), "eventSalesStatus")

  /**
   * This adapter is looked up by the primitive boolean class. A null it returns is still caught by
   * the elvis check in the is_online_event branch.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOnlineEvent")

  private val nullableUrgencySignalsDtoAdapter: JsonAdapter<UrgencySignalsDto?> =
      moshi.adapter(UrgencySignalsDto::class.java, emptySet(), "urgencySignals")

  /**
   * The label says adsMetadataDto, but the JSON key this adapter serves is
   * promoted_listing_metadata.
   */
  private val nullableAdsMetadataDtoAdapter: JsonAdapter<AdsMetadataDto?> =
      moshi.adapter(AdsMetadataDto::class.java, emptySet(), "adsMetadataDto")

  /**
   * 27 is the exact length of the assembled text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Event").append(')') }

  /**
   * If a key appears more than once, each occurrence overwrites the local variable, so the last
   * value wins. An explicit null on a required key throws unexpectedNull at once, naming both the
   * Kotlin and the JSON name. A missing required key is only detected after the whole object is
   * read.
   */
  override fun fromJson(reader: JsonReader): Event {
    reader.beginObject()
    var endDate: LocalDate? = null
    var endTime: LocalTime? = null
    var timezone: ZoneId? = null
    var callevikEventId: String? = null
    var language: String? = null
    var saves: Saves? = null
    var ticketAvailability: TicketAvailability? = null
    var startDate: LocalDate? = null
    var image: Image? = null
    var primaryVenue: PrimaryVenue? = null
    var primaryOrganizer: PrimaryOrganizer? = null
    var type: String? = null
    var eventSalesStatus: EventSalesStatus? = null
    var url: String? = null
    var startTime: LocalTime? = null
    var isOnlineEvent: Boolean? = null
    var name: String? = null
    var urgencySignals: UrgencySignalsDto? = null
    var adsMetadataDto: AdsMetadataDto? = null
    var ticketsBy: String? = null
    var ticketsUrl: String? = null
    // hasNext turns false at the closing brace, so every key in the object passes through the when
    // exactly once.
    while (reader.hasNext()) {
      // Names not in options give -1. Every index from 0 to 20 has its own branch.
      when (reader.selectName(this.options)) {
        0 -> endDate = this.localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDate", "end_date", reader)
        1 -> endTime = this.localTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endTime", "end_time", reader)
        2 -> timezone = this.zoneIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timezone", "timezone", reader)
        3 -> callevikEventId = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("callevikEventId", "callevik_event_id", reader)
        4 -> language = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("language", "language", reader)
        5 -> saves = this.savesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("saves", "saves", reader)
        6 -> ticketAvailability = this.ticketAvailabilityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketAvailability", "ticket_availability", reader)
        7 -> startDate = this.localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "start_date", reader)
        // No elvis here, so a JSON null and an absent image both leave image null.
        8 -> image = this.nullableImageAdapter.fromJson(reader)
        9 -> primaryVenue = this.nullablePrimaryVenueAdapter.fromJson(reader)
        10 -> primaryOrganizer = this.primaryOrganizerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("primaryOrganizer", "primary_organizer", reader)
        11 -> type = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "_type", reader)
        // Like image, event_sales_status may be null or missing without an error.
        12 -> eventSalesStatus = this.nullableEventSalesStatusAdapter.fromJson(reader)
        13 -> url = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        14 -> startTime = this.localTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startTime", "start_time", reader)
        15 -> isOnlineEvent = this.booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isOnlineEvent", "is_online_event", reader)
        16 -> name = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        17 -> urgencySignals = this.nullableUrgencySignalsDtoAdapter.fromJson(reader)
        18 -> adsMetadataDto = this.nullableAdsMetadataDtoAdapter.fromJson(reader)
        19 -> ticketsBy = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketsBy", "tickets_by", reader)
        20 -> ticketsUrl = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketsUrl", "tickets_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before the checks below run, so missingProperty errors
    // are raised only after the whole object has been read.
    reader.endObject()
    // Required arguments are checked in the order written, so the first one missing is the one
    // reported. For example, an object lacking both url and name fails on url.
    return Event(
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        callevikEventId = callevikEventId ?: throw
        Util.missingProperty("callevikEventId", "callevik_event_id", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        saves = saves ?: throw Util.missingProperty("saves", "saves", reader),
        ticketAvailability = ticketAvailability ?: throw
        Util.missingProperty("ticketAvailability", "ticket_availability", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        image = image,
        primaryVenue = primaryVenue,
        primaryOrganizer = primaryOrganizer ?: throw
        Util.missingProperty("primaryOrganizer", "primary_organizer", reader),
        type = type ?: throw Util.missingProperty("type", "_type", reader),
        eventSalesStatus = eventSalesStatus,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
        isOnlineEvent = isOnlineEvent ?: throw
        Util.missingProperty("isOnlineEvent", "is_online_event", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        urgencySignals = urgencySignals,
        adsMetadataDto = adsMetadataDto,
        ticketsBy = ticketsBy ?: throw Util.missingProperty("ticketsBy", "tickets_by", reader),
        ticketsUrl = ticketsUrl ?: throw
        Util.missingProperty("ticketsUrl", "tickets_url", reader)
    )
  }

  /**
   * Every property is written, including the nullable ones, in the same key order as the options
   * table. A value read by fromJson can therefore be written back with the same keys.
   */
  override fun toJson(writer: JsonWriter, value: Event?) {
    // Only the Event itself is rejected when null. Its nullable properties are passed on to their
    // own adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("end_date")
    this.localDateAdapter.toJson(writer, value.endDate)
    writer.name("end_time")
    this.localTimeAdapter.toJson(writer, value.endTime)
    writer.name("timezone")
    this.zoneIdAdapter.toJson(writer, value.timezone)
    writer.name("callevik_event_id")
    this.stringAdapter.toJson(writer, value.callevikEventId)
    writer.name("language")
    this.stringAdapter.toJson(writer, value.language)
    writer.name("saves")
    this.savesAdapter.toJson(writer, value.saves)
    writer.name("ticket_availability")
    this.ticketAvailabilityAdapter.toJson(writer, value.ticketAvailability)
    writer.name("start_date")
    this.localDateAdapter.toJson(writer, value.startDate)
    writer.name("image")
    this.nullableImageAdapter.toJson(writer, value.image)
    writer.name("primary_venue")
    this.nullablePrimaryVenueAdapter.toJson(writer, value.primaryVenue)
    writer.name("primary_organizer")
    this.primaryOrganizerAdapter.toJson(writer, value.primaryOrganizer)
    writer.name("_type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("event_sales_status")
    this.nullableEventSalesStatusAdapter.toJson(writer, value.eventSalesStatus)
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.name("start_time")
    this.localTimeAdapter.toJson(writer, value.startTime)
    writer.name("is_online_event")
    this.booleanAdapter.toJson(writer, value.isOnlineEvent)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("urgency_signals")
    this.nullableUrgencySignalsDtoAdapter.toJson(writer, value.urgencySignals)
    // The Kotlin property adsMetadataDto maps to promoted_listing_metadata, mirroring branch 18 in
    // fromJson.
    writer.name("promoted_listing_metadata")
    this.nullableAdsMetadataDtoAdapter.toJson(writer, value.adsMetadataDto)
    writer.name("tickets_by")
    this.stringAdapter.toJson(writer, value.ticketsBy)
    writer.name("tickets_url")
    this.stringAdapter.toJson(writer, value.ticketsUrl)
    // endObject must follow every name/value pair; writing a name afterwards would be outside the
    // object.
    writer.endObject()
  }
}
