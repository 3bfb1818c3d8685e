/*
 * Decodes an event payload through a Moshi-generated adapter and derives display values from its
 * raw date, time, refund and price fields. Each derived property is a lazy delegate marked
 * transient, so Moshi skips it and it is computed once, on first read. The start and end values
 * feed schedule and startCompareMillis, which in turn feed eventDuration and isRefundable. The
 * ticket availability prices feed isPricingFree, which gates the donation, starting and fixed
 * price flags. The companion holds lists of strings that match this class's JSON field names.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.android.features.eventdetail.data.api.dto.mapper.areDifferent
import com.callevik.android.features.eventdetail.data.api.dto.mapper.areTheSame
import com.callevik.android.language.core.orElse
import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The non-null parameters without defaults, such as timezone, name, url and startDate, are
 * required, so the generated adapter fails when the payload lacks them. The three ad fields
 * default to null.
 */
@JsonClass(generateAdapter = true)
class DestinationEventResponse(
  @Json(name = "id") val destinationId: String?,
  @Json(name = "timezone") val timezone: ZoneId,
  @Json(name = "ticket_availability") val ticketAvailability: TicketAvailabilityDto?,
  @Json(name = "is_protected_event") val hasPassword: Boolean,
  @Json(name = "name") val name: String,
  @Json(name = "url") val url: String,
  @Json(name = "summary") val summary: String?,
  @Json(name = "image") val image: ImageResourceDto?,
  @Json(name = "callevik_event_id") val callevikId: String?,
  @Json(name = "start_date") var startDate: String,
  @Json(name = "start_time") val startTime: String?,
  @Json(name = "end_date") val endDate: String?,
  @Json(name = "end_time") val endTime: String?,
  @Json(name = "primary_organizer") val organizer: DestinationProfileDto?,
  @Json(name = "primary_venue") val venue: DestinationVenueDto?,
  @Json(name = "saves") val saves: SavesDto?,
  @Json(name = "series") val seriesEvent: SeriesEventDto?,
  @Json(name = "series_id") val seriesId: String?,
  @Json(name = "num_children") val numChildren: Int?,
  @Json(name = "is_online_event") val isOnlineEvent: Boolean,
  @Json(name = "tickets_url") val buyTicketsUrl: String?,
  @Json(name = "tickets_by") val ticketsBy: String?,
  @Json(name = "refund_policy") val refundPolicy: RefundPolicyAllDto?,
  @Json(name = "music_properties") val musicProperties: MusicPropertiesDto?,
  @Json(name = "checkout_flow") val checkoutFlow: CheckoutFlowDto?,
  @Json(name = "facebook_attending") val facebookAttending: FacebookAttendingDto?,
  @Json(name = "hide_start_date") val hideStartDate: Boolean,
  @Json(name = "hide_end_date") val hideEndDate: Boolean,
  @Json(name = "status") val status: EventLiveStatusDto?,
  @Json(name = "event_sales_status") val salesStatus: EventSalesStatusDto?,
  @Json(name = "digital_content_url") val digitalContentURL: String?,
  @Json(name = "callevik_event") val callevikEvent: CallevikEventDto?,
  @Json(name = "tags") val tags: List<EventTagDto>?,
  @Json(name = "organizer_rating") val rating: RatingDto?,
  @Json(name = "urgency_signals") val urgencySignals: UrgencySignalsDto?,
  @Json(name = "open_discount") val openDiscount: OpenDiscountDto?,
  @Json(name = "ad_id") val adId: String? = null,
  @Json(name = "placement_id") val placementId: String? = null,
  @Json(name = "campaign_id") val campaignId: String? = null,
) {

  // A missing destinationId becomes an empty string, so id is never null.
  @delegate:Transient
  val id by lazy { destinationId.orEmpty() }

  @delegate:Transient
  val start: DateAndTime by lazy {
    // A hidden start yields Invalid even when startDate is present. Otherwise startDate is parsed
    // as an ISO local date, which throws on any other format, and the start time is attached when
    // present.
    when {
      hideStartDate -> DateAndTime.Invalid
      startTime != null -> DateAndTime.Valid
        .DateOnly(LocalDate.parse(startDate))
        .atTime(LocalTime.parse(startTime))
        .atZone(timezone)
      else -> DateAndTime.Valid
        .DateOnly(LocalDate.parse(startDate))
        .atZone(timezone)
    }
  }

  @delegate:Transient
  val end: DateAndTime by lazy {
    when {
      // The cases are checked in order. A full date and time comes first, then a time-only end
      // when endDate is missing, then a date-only end, and Invalid when both parts are absent.
      hideEndDate -> DateAndTime.Invalid
      endDate != null && endTime != null -> DateAndTime.Valid
        .DateOnly(LocalDate.parse(endDate))
        .atTime(LocalTime.parse(endTime))
        .atZone(timezone)
      endTime != null -> DateAndTime.Valid
        .TimeOnly(LocalTime.parse(endTime))
        .atZone(timezone)
      endDate != null -> DateAndTime.Valid
        .DateOnly(LocalDate.parse(endDate))
        .atZone(timezone)
      else -> DateAndTime.Invalid
    }
  }

  // An Invalid start gives 0L, the epoch, which makes the refund deadline in isRefundable fall
  // before any current time.
  @delegate:Transient
  val startCompareMillis: Long by lazy {
    (start as? DateAndTime.Valid)?.millis.orElse { 0L }
  }

  @delegate:Transient
  val ticketsUrl: String by lazy {
    // The tickets endpoint wins, and the event's own url is used only when buyTicketsUrl is null.
    buyTicketsUrl ?: url
  }

  // Days before the start until which a refund is possible; 0 when no window applies
  @delegate:Transient
  val refundValidityDays: Int by lazy {
    when (refundPolicy?.refundPolicy) {
      RefundPolicyDto.STRICT -> 30
      RefundPolicyDto.MODERATE -> 7
      RefundPolicyDto.FLEXIBLE -> 1
      else -> 0
    }
  }

  // NO_REFUNDS is never refundable, and a zero window is always refundable. Otherwise the current
  // time must precede the start minus the window. For MODERATE that is 7 × 86,400,000 =
  // 604,800,000 ms before the start. Being lazy, the check uses the clock at first read, and a
  // hidden start gives a negative deadline and so false.
  @delegate:Transient
  val isRefundable by lazy {
    refundPolicy?.refundPolicy != RefundPolicyDto.NO_REFUNDS &&
      (refundValidityDays == 0 || Date().time < startCompareMillis - refundValidityDays * 86_400_000L)
  }

  @delegate:Transient
  val schedule by lazy { DateTimeRange(start, end) }

  @delegate:Transient
  val eventDuration: Duration by lazy {
    // Only a Range result has a duration, and any other DateTimeRange result counts as zero.
    when (val range = schedule) {
      is DateTimeRange.Range -> range.duration
      else -> 0.toDuration(DurationUnit.MILLISECONDS)
    }
  }

  @delegate:Transient
  val isMinPrice by lazy {
    ticketAvailability?.minimumTicketPrice != null
  }

  @delegate:Transient
  val isMaxPrice by lazy {
    ticketAvailability?.maximumTicketPrice != null
  }

  @delegate:Transient
  val isPricingFree by lazy {
    // The isFree flag wins. Otherwise both prices must exist and report isZero, so a missing price
    // on either side gives false.
    if (ticketAvailability?.isFree == true) {
      true
    } else {
      ticketAvailability?.minimumTicketPrice?.isZero == true &&
        ticketAvailability.maximumTicketPrice?.isZero == true
    }
  }

  // True only when the event is not free and has neither a minimum nor a maximum price.
  @delegate:Transient
  internal val donation by lazy { !isPricingFree && !isMinPrice && !isMaxPrice }

  @delegate:Transient
  internal val startingPrice by lazy {
    // For example, a minimum of 10 with a maximum of zero or none counts as a starting price. Free
    // pricing is excluded, so zero-to-zero never reaches this flag.
    !isPricingFree && isMinPrice &&
      (!isMaxPrice || ticketAvailability?.maximumTicketPrice?.isZero == true)
  }

  @delegate:Transient
  internal val fixedPrice by lazy {
    // Both prices must be present and not free, and the pair is compared through areTheSame.
    !isPricingFree && isMinPrice && isMaxPrice &&
      (ticketAvailability?.minimumTicketPrice to
        ticketAvailability?.maximumTicketPrice).areTheSame
  }

  @delegate:Transient
  internal val rangedPrice by lazy {
    // Unlike the other price kinds this one does not exclude free pricing, so it is only exclusive
    // of them through areDifferent.
    isMinPrice && isMaxPrice &&
      (ticketAvailability?.minimumTicketPrice to
        ticketAvailability?.maximumTicketPrice).areDifferent
  }

  companion object {
    private val SERIES_EXPAND = listOf(
      "event_sales_status",
      "open_discount",
      "ticket_availability",
    )

    private val TICKET_STATUS_EXPAND = listOf(
      "event_sales_status",
      "ticket_availability",
    )

    /**
     * The two ticket status entries come first, followed by seven more, for nine strings in all.
     */
    val LIST_EXPAND = TICKET_STATUS_EXPAND + listOf(
      "primary_venue",
      "primary_organizer",
      "primary_organizer.image",
      "image",
      "saves",
      "refund_policy",
      "music_properties",
    )

    val REBRANDING_EXPAND = listOf(
      "event_sales_status",
      "primary_organizer",
      "primary_organizer.image",
      "primary_venue",
      "ticket_availability",
      "urgency_signals",
    )
  }
}
