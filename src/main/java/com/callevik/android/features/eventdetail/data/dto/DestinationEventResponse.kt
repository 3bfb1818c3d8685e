/*
 * Holds a decoded destination event and derives instants, duration and refund eligibility from its
 * raw date and time strings. The start and end getters parse those strings into Calendars in the
 * event's time zone and cache them in _start and _end. The @Transient values are computed once
 * during construction by reading those getters. So a date that can't be parsed makes construction
 * itself throw. getZonedDateTimeRange turns the same parsed values into a zone-aware range and
 * keeps a time part only where a raw time string was present.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.language.core.time.toLocalDateTime
import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * This model represents a partial destination event service response.
 *
 * The expand lists in the companion name the related entities requested together with the event.
 */
@JsonClass(generateAdapter = true)
class DestinationEventResponse(
    @param:Json(name = "id") val destinationId: String?,
    @param:Json(name = "timezone") val timeZone: String,
    @param:Json(name = "ticket_availability") val ticketAvailability: TicketAvailabilityDto?,
    @param:Json(name = "is_protected_event") val hasPassword: Boolean,
    @param:Json(name = "name") val name: String,
    @param:Json(name = "url") val url: String,
    @param:Json(name = "summary") val summary: String?,
    @param:Json(name = "image") val image: ImageResourceDto?,
    @param:Json(name = "callevik_event_id") val callevikId: String?,
    @param:Json(name = "start_date") var startDate: String,
    @param:Json(name = "start_time") val startTime: String?,
    @param:Json(name = "end_date") val endDate: String?,
    @param:Json(name = "end_time") val endTime: String?,
    @param:Json(name = "primary_organizer") val organizer: DestinationProfileDto?,
    @param:Json(name = "primary_venue") val venue: DestinationVenueDto?,
    @param:Json(name = "saves") val saves: SavesDto?,
    @param:Json(name = "series") val seriesEvent: SeriesEventDto?,
    @param:Json(name = "series_id") val seriesId: String?,
    @param:Json(name = "num_children") val numChildren: Int?,
    @param:Json(name = "is_online_event") val isOnlineEvent: Boolean,
    @param:Json(name = "tickets_url") val buyTicketsUrl: String?,
    @param:Json(name = "tickets_by") val ticketsBy: String?,
    @param:Json(name = "refund_policy") val refundPolicy: RefundPolicyAllDto?,
    @param:Json(name = "music_properties") val musicProperties: MusicPropertiesDto?,
    @param:Json(name = "checkout_flow") val checkoutFlow: CheckoutFlowDto?,
    @param:Json(name = "facebook_attending") val facebookAttending: FacebookAttendingDto?,
    @param:Json(name = "hide_start_date") val hideStartDate: Boolean,
    @param:Json(name = "hide_end_date") val hideEndDate: Boolean,
    @param:Json(name = "status") val status: EventLiveStatusDto?,
    @param:Json(name = "event_sales_status") val salesStatus: EventSalesStatusDto?,
    @param:Json(name = "digital_content_url") val digitalContentURL: String?,
    @param:Json(name = "callevik_event") val callevikEvent: CallevikEventDto?,
    @param:Json(name = "tags") val tags: List<EventTagDto>?,
    @param:Json(name = "organizer_rating") val rating: RatingDto?,
    @param:Json(name = "urgency_signals") val urgencySignals: UrgencySignalsDto?,
    @param:Json(name = "open_discount") val openDiscount: OpenDiscountDto?,
) {
    // These caches must stay declared above the initializers that read start and end, because
    // property initializers run in order. Declared later, their null initializer would run
    // afterwards and clear the cached value. Reassigning startDate later does not reset _start or
    // any value already computed from it.
    @Transient
    var _start: Calendar? = null

    @Transient
    var _end: Calendar? = null

    // Epoch millis of the start, or 0 when there is no start; isRefundable compares against this.
    @Transient
    val startCompareMillis: Long = start?.time?.time ?: 0L

    // True only when start_time was sent; a date-only start parses to midnight in the event zone.
    @Transient
    val isPreciseStart: Boolean = startTime != null

    @Transient
    val isPreciseEnd: Boolean = endTime != null

    @Transient
    val startInMillis: Long? = start?.timeInMillis

    @Transient
    val endInMillis: Long? = end?.timeInMillis

    // False when no sales status was expanded, and the same holds for isSalesEnded.
    @Transient
    val isSoldOut: Boolean = salesStatus?.salesStatus == SalesStatusDto.SOLD_OUT

    @Transient
    val isSalesEnded: Boolean = salesStatus?.salesStatus == SalesStatusDto.SALES_ENDED

    // Falls back to the event url when tickets_url is absent.
    @Transient
    val ticketsUrl: String = buyTicketsUrl ?: url

    // NO_REFUNDS is never refundable, and a policy with no day count always is. Example: MODERATE
    // gives 7 days, so the event is refundable only while now is more than 604,800,000 ms before
    // the start. With no start, startCompareMillis is 0, so any policy with days is false.
    @Transient
    val isRefundable: Boolean = when {
        refundPolicy?.refundPolicy == RefundPolicyDto.NO_REFUNDS -> false
        getRefundValidityDays() == 0 -> true
        else -> Date().time < startCompareMillis - getRefundValidityDays() * ONE_DAY
    }

    val start: Calendar?
        get() {
            // An empty startDate leaves start null instead of failing to parse.
            if (_start == null && startDate.isNotEmpty()) {
                _start = getCalendarFromDate(startDate, startTime)
            }
            return _start
        }

    val end: Calendar?
        get() {
            if (_end == null && endDate != null) {
                _end = getCalendarFromDate(endDate, endTime)
            }

            return _end
        }

    // Unlisted or missing policies give 0, which isRefundable treats as no deadline.
    fun getRefundValidityDays(): Int {
        return when (refundPolicy?.refundPolicy) {
            RefundPolicyDto.STRICT -> REFUND_POLICY_STRICT_DAYS
            RefundPolicyDto.MODERATE -> REFUND_POLICY_MODERATE_DAYS
            RefundPolicyDto.FLEXIBLE -> REFUND_POLICY_FLEXIBLE_DAYS
            else -> 0
        }
    }

    fun getEventDuration(): Long? {
        // Both times must have been sent, so date-only events give null. Example: a 19:00 start
        // and a 21:30 end on the same day give 9,000,000 ms.
        return if (isPreciseStart && isPreciseEnd && endInMillis != null && startInMillis != null) {
            endInMillis!! - startInMillis!!
        } else null
    }

    // A new formatter on every read, so no SimpleDateFormat is shared between threads. Date-only
    // values are parsed in the event zone.
    private val dateFormatter: SimpleDateFormat
        get() = SimpleDateFormat(DATE_FORMATTER, Locale.US).apply {
            timeZone = TimeZone.getTimeZone(this@DestinationEventResponse.timeZone)
        }

    private fun getDateTimeFormatter(timeZone: String): SimpleDateFormat {
        return SimpleDateFormat(DATE_TIME_FORMATTER, Locale.US).apply {
            this.timeZone = TimeZone.getTimeZone(timeZone)
        }
    }

    // Both formatters are built with the event zone, so the parsed instant is correct whatever the
    // device's default zone is. A ParseException is rethrown unchecked, so a malformed date
    // surfaces as a RuntimeException from start, end or the constructor.
    fun getCalendarFromDate(date: String, time: String?): Calendar {
        return try {
            val calendar = GregorianCalendar.getInstance(Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone(this@DestinationEventResponse.timeZone)
            }

            // The time is joined to the date with a space to match the "yyyy-MM-dd HH:mm" pattern.
            // Without a time, only the date is parsed.
            val dateToParse = time?.let { getDateTimeFormatter(timeZone).parse("$date $it") }
                ?: dateFormatter.parse(date)

            calendar.time = dateToParse
            calendar
        } catch (pe: ParseException) {
            throw RuntimeException(pe)
        }
    }

    fun getZonedDateTimeRange(): ZonedDateTimeRange? {
        val start = this.start?.toLocalDateTime() ?: return null

        val startDate = start.toLocalDate()
        // Checks the raw startTime rather than the parsed value, so a date-only start keeps a null
        // time instead of a midnight time.
        val startTime = startTime?.let { start.toLocalTime() }
        val startDateOrDateTime = LocalDateOrDateTime(startDate, startTime)

        val endDateOrDateTime = this.end?.toLocalDateTime()?.let { localEndDateTime ->
            val endDate = localEndDateTime.toLocalDate()
            val endTime = endTime?.let { localEndDateTime.toLocalTime() }
            LocalDateOrDateTime(endDate, endTime)
        }

        // ZoneId.of throws for an id it doesn't recognise, whereas the TimeZone lookups above fall
        // back to GMT.
        val timeZone = ZoneId.of(timeZone)

        return ZonedDateTimeRange(
            startDateOrDateTime = startDateOrDateTime,
            endDateOrDateTime = endDateOrDateTime,
            timeZone = timeZone,
        )
    }

    companion object {
        private const val REFUND_POLICY_STRICT_DAYS = 30
        private const val REFUND_POLICY_MODERATE_DAYS = 7
        private const val REFUND_POLICY_FLEXIBLE_DAYS = 1

        /**
         * 86,400,000 milliseconds.
         */
        private const val ONE_DAY = 1000L * 60 * 60 * 24

        private const val DATE_FORMATTER = "yyyy-MM-dd"
        private const val DATE_TIME_FORMATTER = "$DATE_FORMATTER HH:mm"

        val SERIES_EXPAND = listOf(
            "event_sales_status",
            "open_discount",
            "ticket_availability",
        )
        val TICKET_STATUS_EXPAND = listOf("event_sales_status", "ticket_availability")
        /**
         * Each list extends the one before it, so LISTING_EXPAND carries every key of
         * TICKET_STATUS_EXPAND, LIST_EXPAND and EXPAND. A dotted key such as
         * "primary_organizer.image" names a field nested inside another expanded field.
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
        val EXPAND = LIST_EXPAND + listOf("series")
        val LISTING_EXPAND = EXPAND + listOf(
            "organizer_rating",
            "urgency_signals",
            "open_discount",
            "callevik_event",
        )
    }
}
