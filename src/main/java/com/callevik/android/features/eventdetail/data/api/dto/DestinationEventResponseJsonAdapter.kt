/*
 * Converts DestinationEventResponse to and from JSON for Moshi, mapping 39 snake_case keys onto
 * the class's properties. The constructor resolves one delegate adapter per distinct property type
 * up front, and fromJson and toJson reuse them, with several fields sharing the same String,
 * nullable String and Boolean adapters. fromJson reads keys into local variables and rejects JSON
 * null or absence for the eight non-null properties. It also tracks in a bit mask which of the
 * last three keys were seen: when all three were seen it calls the primary constructor directly,
 * and otherwise it reflects into the default-arguments constructor, caching it in constructorRef.
 * toJson writes every property back under the same keys in the same order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZoneId

/**
 * Keeps no per-call state apart from the cached constructor, so one instance serves repeated
 * parses. The Moshi passed in is only used during construction to look up delegates, so a type
 * Moshi cannot adapt fails when this adapter is built rather than on a later parse.
 */
public class DestinationEventResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DestinationEventResponse>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson. For example, "ad_id" at position 36 lands in branch 36, and inserting a
   * name shifts every later branch. Several keys differ from their property names: "id" fills
   * destinationId, "is_protected_event" fills hasPassword, and "tickets_url" fills buyTicketsUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "timezone", "ticket_availability", "is_protected_event", "name", "url", "summary",
      "image", "callevik_event_id", "start_date", "start_time", "end_date", "end_time",
      "primary_organizer", "primary_venue", "saves", "series", "series_id", "num_children",
      "is_online_event", "tickets_url", "tickets_by", "refund_policy", "music_properties",
      "checkout_flow", "facebook_attending", "hide_start_date", "hide_end_date", "status",
      "event_sales_status", "digital_content_url", "callevik_event", "tags", "organizer_rating",
      "urgency_signals", "open_discount", "ad_id", "placement_id", "campaign_id")

  /**
   * Shared by every nullable String property. The last argument names only the first of them, for
   * Moshi's lookup error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "destinationId")

  private val zoneIdAdapter: JsonAdapter<ZoneId> = moshi.adapter(ZoneId::class.java, emptySet(),
      "timezone")

  private val nullableTicketAvailabilityDtoAdapter: JsonAdapter<TicketAvailabilityDto?> =
      moshi.adapter(TicketAvailabilityDto::class.java, emptySet(), "ticketAvailability")

  /**
   * Shared by hasPassword, isOnlineEvent, hideStartDate and hideEndDate. The field name given is
   * only the first of the four.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasPassword")

  /**
   * Shared by name, url and startDate. A null it returns is turned into an error that names both
   * the property and the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> =
      moshi.adapter(ImageResourceDto::class.java, emptySet(), "image")

  private val nullableDestinationProfileDtoAdapter: JsonAdapter<DestinationProfileDto?> =
      moshi.adapter(DestinationProfileDto::class.java, emptySet(), "organizer")

  private val nullableDestinationVenueDtoAdapter: JsonAdapter<DestinationVenueDto?> =
      moshi.adapter(DestinationVenueDto::class.java, emptySet(), "venue")

  private val nullableSavesDtoAdapter: JsonAdapter<SavesDto?> =
      moshi.adapter(SavesDto::class.java, emptySet(), "saves")

  private val nullableSeriesEventDtoAdapter: JsonAdapter<SeriesEventDto?> =
      moshi.adapter(SeriesEventDto::class.java, emptySet(), "seriesEvent")

  /**
   * Int::class.javaObjectType requests boxed Integer, so numChildren can be read as null instead
   * of being treated as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "numChildren")

  private val nullableRefundPolicyAllDtoAdapter: JsonAdapter<RefundPolicyAllDto?> =
      moshi.adapter(RefundPolicyAllDto::class.java, emptySet(), "refundPolicy")

  private val nullableMusicPropertiesDtoAdapter: JsonAdapter<MusicPropertiesDto?> =
      moshi.adapter(MusicPropertiesDto::class.java, emptySet(), "musicProperties")

  private val nullableCheckoutFlowDtoAdapter: JsonAdapter<CheckoutFlowDto?> =
      moshi.adapter(CheckoutFlowDto::class.java, emptySet(), "checkoutFlow")

  private val nullableFacebookAttendingDtoAdapter: JsonAdapter<FacebookAttendingDto?> =
      moshi.adapter(FacebookAttendingDto::class.java, emptySet(), "facebookAttending")

  private val nullableEventLiveStatusDtoAdapter: JsonAdapter<EventLiveStatusDto?> =
      moshi.adapter(EventLiveStatusDto::class.java, emptySet(), "status")

  private val nullableEventSalesStatusDtoAdapter: JsonAdapter<EventSalesStatusDto?> =
      moshi.adapter(EventSalesStatusDto::class.java, emptySet(), "salesStatus")

  private val nullableCallevikEventDtoAdapter: JsonAdapter<CallevikEventDto?> =
      moshi.adapter(CallevikEventDto::class.java, emptySet(), "callevikEvent")

  /**
   * Built with Types.newParameterizedType because a class literal alone loses the element type.
   * Moshi then decodes each element with its EventTagDto adapter.
   */
  private val nullableListOfEventTagDtoAdapter: JsonAdapter<List<EventTagDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventTagDto::class.java), emptySet(),
          "tags")

  private val nullableRatingDtoAdapter: JsonAdapter<RatingDto?> = moshi.adapter(RatingDto::class.java, emptySet(), "rating")

  private val nullableUrgencySignalsDtoAdapter: JsonAdapter<UrgencySignalsDto?> =
      moshi.adapter(UrgencySignalsDto::class.java, emptySet(), "urgencySignals")

  private val nullableOpenDiscountDtoAdapter: JsonAdapter<OpenDiscountDto?> =
      moshi.adapter(OpenDiscountDto::class.java, emptySet(), "openDiscount")

  @Volatile
  private var constructorRef: Constructor<DestinationEventResponse>? = null

  /**
   * 46 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 24 of the
   * class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DestinationEventResponse").append(')') }

  /**
   * Each value goes into a nullable local where null means not seen yet, so the checks after
   * endObject can detect absent required keys. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): DestinationEventResponse {
    var destinationId: String? = null
    var timezone: ZoneId? = null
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
    var digitalContentUrl: String? = null
    var callevikEvent: CallevikEventDto? = null
    var tags: List<EventTagDto>? = null
    var rating: RatingDto? = null
    var urgencySignals: UrgencySignalsDto? = null
    var openDiscount: OpenDiscountDto? = null
    var adId: String? = null
    var placementId: String? = null
    var campaignId: String? = null
    // Starts with every bit set, and clears bit 4, 5 or 6 as ad_id, placement_id or campaign_id is
    // read. A bit still set later tells the constructor to use that parameter's default. These
    // keys are parameters 36 to 38, so they use bits 36 − 32 = 4, 5 and 6 of the second 32-bit
    // mask.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key
      // that is not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and the value of an unknown key are skipped, so the reader lands on the
          // next key. Extra keys are tolerated rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        // destinationId is nullable, so a JSON null and an absent "id" both leave it null.
        0 -> destinationId = nullableStringAdapter.fromJson(reader)
        1 -> {
          timezone = zoneIdAdapter.fromJson(reader)
          // A required property: a JSON null fails immediately with unexpectedNull, which names
          // both the property and the key. An absent key is only caught after the whole object has
          // been read.
          if (timezone == null) {
            throw Util.unexpectedNull("timezone", "timezone", reader)
          }
        }
        2 -> ticketAvailability = nullableTicketAvailabilityDtoAdapter.fromJson(reader)
        3 -> {
          hasPassword = booleanAdapter.fromJson(reader)
          if (hasPassword == null) {
            throw Util.unexpectedNull("hasPassword", "is_protected_event", reader)
          }
        }
        4 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        5 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
        6 -> summary = nullableStringAdapter.fromJson(reader)
        7 -> image = nullableImageResourceDtoAdapter.fromJson(reader)
        8 -> callevikId = nullableStringAdapter.fromJson(reader)
        9 -> {
          startDate = stringAdapter.fromJson(reader)
          if (startDate == null) {
            throw Util.unexpectedNull("startDate", "start_date", reader)
          }
        }
        10 -> startTime = nullableStringAdapter.fromJson(reader)
        11 -> endDate = nullableStringAdapter.fromJson(reader)
        12 -> endTime = nullableStringAdapter.fromJson(reader)
        // The "primary_organizer" key fills organizer, and "primary_venue" on the next line fills
        // venue.
        13 -> organizer = nullableDestinationProfileDtoAdapter.fromJson(reader)
        14 -> venue = nullableDestinationVenueDtoAdapter.fromJson(reader)
        15 -> saves = nullableSavesDtoAdapter.fromJson(reader)
        16 -> seriesEvent = nullableSeriesEventDtoAdapter.fromJson(reader)
        17 -> seriesId = nullableStringAdapter.fromJson(reader)
        18 -> numChildren = nullableIntAdapter.fromJson(reader)
        19 -> {
          isOnlineEvent = booleanAdapter.fromJson(reader)
          if (isOnlineEvent == null) {
            throw Util.unexpectedNull("isOnlineEvent", "is_online_event", reader)
          }
        }
        20 -> buyTicketsUrl = nullableStringAdapter.fromJson(reader)
        21 -> ticketsBy = nullableStringAdapter.fromJson(reader)
        22 -> refundPolicy = nullableRefundPolicyAllDtoAdapter.fromJson(reader)
        23 -> musicProperties = nullableMusicPropertiesDtoAdapter.fromJson(reader)
        24 -> checkoutFlow = nullableCheckoutFlowDtoAdapter.fromJson(reader)
        25 -> facebookAttending = nullableFacebookAttendingDtoAdapter.fromJson(reader)
        26 -> {
          hideStartDate = booleanAdapter.fromJson(reader)
          if (hideStartDate == null) {
            throw Util.unexpectedNull("hideStartDate", "hide_start_date", reader)
          }
        }
        27 -> {
          hideEndDate = booleanAdapter.fromJson(reader)
          if (hideEndDate == null) {
            throw Util.unexpectedNull("hideEndDate", "hide_end_date", reader)
          }
        }
        28 -> status = nullableEventLiveStatusDtoAdapter.fromJson(reader)
        29 -> salesStatus = nullableEventSalesStatusDtoAdapter.fromJson(reader)
        30 -> digitalContentUrl = nullableStringAdapter.fromJson(reader)
        31 -> callevikEvent = nullableCallevikEventDtoAdapter.fromJson(reader)
        32 -> tags = nullableListOfEventTagDtoAdapter.fromJson(reader)
        // The "organizer_rating" key fills rating.
        33 -> rating = nullableRatingDtoAdapter.fromJson(reader)
        34 -> urgencySignals = nullableUrgencySignalsDtoAdapter.fromJson(reader)
        35 -> openDiscount = nullableOpenDiscountDtoAdapter.fromJson(reader)
        36 -> {
          adId = nullableStringAdapter.fromJson(reader)
          // Clearing the bit records that ad_id was present even if its value was null. An
          // explicit null is therefore passed through instead of being replaced by the default.
          mask = mask and 0x00000010.inv()
        }
        37 -> {
          placementId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        38 -> {
          campaignId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        else -> {}
      }
    }
    // Consumes the closing brace, so the reader sits after this object before any missing-property
    // error is raised.
    reader.endObject()
    // 0xffffff8f is -1 with 0x10, 0x20 and 0x40 cleared, which happens only when all three
    // optional keys appeared. For example, missing only campaign_id leaves the mask at 0xffffffcf
    // and takes the reflective path below.
    if (mask == 0xffffff8f.toInt()) {
      // Every parameter with a default value was read, so the primary constructor can be used
      return DestinationEventResponse(
          destinationId = destinationId,
          timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
          ticketAvailability = ticketAvailability,
          hasPassword = hasPassword ?: throw Util.missingProperty("hasPassword", "is_protected_event",
              reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          summary = summary,
          image = image,
          callevikId = callevikId,
          startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
          startTime = startTime,
          endDate = endDate,
          endTime = endTime,
          organizer = organizer,
          venue = venue,
          saves = saves,
          seriesEvent = seriesEvent,
          seriesId = seriesId,
          numChildren = numChildren,
          isOnlineEvent = isOnlineEvent ?: throw Util.missingProperty("isOnlineEvent",
              "is_online_event", reader),
          buyTicketsUrl = buyTicketsUrl,
          ticketsBy = ticketsBy,
          refundPolicy = refundPolicy,
          musicProperties = musicProperties,
          checkoutFlow = checkoutFlow,
          facebookAttending = facebookAttending,
          hideStartDate = hideStartDate ?: throw Util.missingProperty("hideStartDate",
              "hide_start_date", reader),
          hideEndDate = hideEndDate ?: throw Util.missingProperty("hideEndDate", "hide_end_date",
              reader),
          status = status,
          salesStatus = salesStatus,
          digitalContentURL = digitalContentUrl,
          callevikEvent = callevikEvent,
          tags = tags,
          rating = rating,
          urgencySignals = urgencySignals,
          openDiscount = openDiscount,
          adId = adId,
          placementId = placementId,
          campaignId = campaignId
      )
    }
    // Reached when at least one of ad_id, placement_id and campaign_id was absent. The lookup
    // lists all 39 parameter types, followed by two Int masks and the DefaultConstructorMarker,
    // matching Kotlin's default-arguments constructor. Any change to DestinationEventResponse's
    // parameters must be mirrored here and in the newInstance arguments.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        DestinationEventResponse::class.java.getDeclaredConstructor(String::class.java, ZoneId::class.java, TicketAvailabilityDto::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, ImageResourceDto::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, DestinationProfileDto::class.java, DestinationVenueDto::class.java, SavesDto::class.java, SeriesEventDto::class.java, String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, RefundPolicyAllDto::class.java, MusicPropertiesDto::class.java, CheckoutFlowDto::class.java, FacebookAttendingDto::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, EventLiveStatusDto::class.java, EventSalesStatusDto::class.java, String::class.java, CallevikEventDto::class.java, List::class.java, RatingDto::class.java, UrgencySignalsDto::class.java, OpenDiscountDto::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // These checks repeat the ones in the direct path because newInstance takes untyped arguments.
    // Without them, a missing key would let null reach a non-null or primitive parameter through
    // reflection, instead of failing with missingProperty naming the absent key.
    if (timezone == null) {
      throw Util.missingProperty("timezone", "timezone", reader)
    }
    if (hasPassword == null) {
      throw Util.missingProperty("hasPassword", "is_protected_event", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (url == null) {
      throw Util.missingProperty("url", "url", reader)
    }
    if (startDate == null) {
      throw Util.missingProperty("startDate", "start_date", reader)
    }
    if (isOnlineEvent == null) {
      throw Util.missingProperty("isOnlineEvent", "is_online_event", reader)
    }
    if (hideStartDate == null) {
      throw Util.missingProperty("hideStartDate", "hide_start_date", reader)
    }
    if (hideEndDate == null) {
      throw Util.missingProperty("hideEndDate", "hide_end_date", reader)
    }

    // Arguments follow the declared parameter order. Slot 39 fills the mask for parameters 0 to
    // 31, slot 40 carries the mask built while reading, and the trailing null is the
    // DefaultConstructorMarker argument.
    return localConstructor.newInstance(
        destinationId, // 0
        timezone, // 1
        ticketAvailability, // 2
        hasPassword, // 3
        name, // 4
        url, // 5
        summary, // 6
        image, // 7
        callevikId, // 8
        startDate, // 9
        startTime, // 10
        endDate, // 11
        endTime, // 12
        organizer, // 13
        venue, // 14
        saves, // 15
        seriesEvent, // 16
        seriesId, // 17
        numChildren, // 18
        isOnlineEvent, // 19
        buyTicketsUrl, // 20
        ticketsBy, // 21
        refundPolicy, // 22
        musicProperties, // 23
        checkoutFlow, // 24
        facebookAttending, // 25
        hideStartDate, // 26
        hideEndDate, // 27
        status, // 28
        salesStatus, // 29
        digitalContentUrl, // 30
        callevikEvent, // 31
        tags, // 32
        rating, // 33
        urgencySignals, // 34
        openDiscount, // 35
        adId, // 36
        placementId, // 37
        campaignId, // 38
        -1, // 39
        mask, // 40
        null // 41
        ,
    )
  }

  /**
   * Writes every property, required or not, in the same order as options, so parsing the output
   * reads each key back into the same property. A null property still goes through its nullable
   * adapter, and whether its key then appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DestinationEventResponse?) {
    if (value_ == null) {
      // A null response cannot be written as an object. The message points callers to nullSafe(),
      // which wraps this adapter and writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Key names here must stay identical to those in options, or output written here would not be
    // read back. For instance, destinationId goes out as "id".
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.destinationId)
    writer.name("timezone")
    zoneIdAdapter.toJson(writer, value_.timezone)
    writer.name("ticket_availability")
    nullableTicketAvailabilityDtoAdapter.toJson(writer, value_.ticketAvailability)
    writer.name("is_protected_event")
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
    // The property is digitalContentURL while the parse local is digitalContentUrl; both map to
    // "digital_content_url".
    nullableStringAdapter.toJson(writer, value_.digitalContentURL)
    writer.name("callevik_event")
    nullableCallevikEventDtoAdapter.toJson(writer, value_.callevikEvent)
    writer.name("tags")
    nullableListOfEventTagDtoAdapter.toJson(writer, value_.tags)
    writer.name("organizer_rating")
    // rating goes out under "organizer_rating", the same key fromJson reads it from.
    nullableRatingDtoAdapter.toJson(writer, value_.rating)
    writer.name("urgency_signals")
    nullableUrgencySignalsDtoAdapter.toJson(writer, value_.urgencySignals)
    writer.name("open_discount")
    nullableOpenDiscountDtoAdapter.toJson(writer, value_.openDiscount)
    writer.name("ad_id")
    nullableStringAdapter.toJson(writer, value_.adId)
    writer.name("placement_id")
    nullableStringAdapter.toJson(writer, value_.placementId)
    writer.name("campaign_id")
    nullableStringAdapter.toJson(writer, value_.campaignId)
    writer.endObject()
  }
}
