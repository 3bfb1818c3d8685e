/*
 * Holds one event from the Destination API as both a Gson-parsed object and a Room row, with
 * nested JSON fields flattened into columns and venue, organizer, image and status objects
 * embedded under prefixed columns; tags, rating, urgency, discount and refund validity days are
 * parsed but not stored. Schedule helpers build on getStart and getEnd, which parse the date and
 * time strings once into cached Calendars and only then apply the hide flags, so every comparison,
 * duration and zoned range treats a hidden date as absent. Sales helpers read the embedded sales
 * status, and the companion lists name the nested field groups to request.
 */
package com.callevik.legacy.models.destination

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.callevik.android.language.core.time.LocalDateOrDateTime
import com.callevik.android.language.core.time.ZoneIdCompat
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.language.core.time.toLocalDateTime
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.getUserTimezone
import com.callevik.legacy.models.common.AgeRestriction
import com.callevik.legacy.models.common.CheckoutFlow
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.destination.EventSalesStatus.MessageCodeSignal
import com.callevik.legacy.models.destination.EventSalesStatus.SalesStatus
import com.callevik.legacy.models.eventTag.EventTagDTO
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.models.social.FacebookAttending
import com.callevik.legacy.models.utilities.ApiContract
import com.callevik.legacy.models.utilities.FailureStrategy
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val ONE_DAY: Long = 24L * 60L * 60L * 1000L

/** Event information returned by the Destination API */
@Entity(tableName = "destination_events")
@ApiContract
data class DestinationEvent(
    @ApiContract(required = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    val destinationId: String,

    @Flatten("ticket_availability::minimum_ticket_price")
    @ColumnInfo(name = "ticket_availability_minimum")
    val ticketAvailabilityMinimum: Price?,

    @Flatten("ticket_availability::maximum_ticket_price")
    @ColumnInfo(name = "ticket_availability_maximum")
    val ticketAvailabilityMaximum: Price?,

    @Flatten("ticket_availability::is_sold_out")
    @ApiContract(required = true)
    @ColumnInfo(name = "ticket_availability_sold_out")
    val ticketAvailabilityIsSoldOut: Boolean,

    @Flatten("ticket_availability::has_available_tickets")
    @ColumnInfo(name = "has_available_tickets")
    val ticketAvailabilityHasAvailableTickets: Boolean,

    @Flatten("ticket_availability::is_free")
    @ApiContract(required = true)
    @ColumnInfo(name = "ticket_availability_free")
    val isTicketAvailabilityFree: Boolean,

    @ApiContract(required = true)
    @SerializedName("is_protected_event")
    @ColumnInfo(name = "has_password")
    val hasPassword: Boolean,

    @ApiContract(required = true)
    @SerializedName("name")
    @ColumnInfo(name = "name")
    val name: String,
    @ApiContract(required = true)
    @SerializedName("url")
    @ColumnInfo(name = "url")
    val url: String,
    @SerializedName("summary")
    @ColumnInfo(name = "summary")
    val summary: String?,

    @SerializedName("image")
    @Embedded(prefix = "image_")
    val image: ImageResource?,
    @SerializedName("callevik_event_id")
    @ColumnInfo(name = "callevik_event_id")
    val callevikId: String?,

    @ApiContract(required = true, default = "", failureStrategy = FailureStrategy.DEFAULT_VALUE)
    @SerializedName("start_date")
    @ColumnInfo(name = "start_date")
    var startDate: String,

    @SerializedName("start_time")
    @ColumnInfo(name = "start_time")
    val startTime: String?,
    @SerializedName("end_date")
    @ColumnInfo(name = "end_date")
    val endDate: String?,
    @SerializedName("end_time")
    @ColumnInfo(name = "end_time")
    val endTime: String?,
    @ApiContract(required = true)
    @SerializedName("timezone")
    @ColumnInfo(name = "timezone")
    val timeZone: String,

    @SerializedName("primary_organizer")
    @Embedded(prefix = "organizer_")
    val organizer: DestinationProfile?,
    @SerializedName("primary_venue")
    @Embedded(prefix = "venue_")
    val venue: DestinationVenue?,
    @Flatten("saves::saved_by_you")
    @ApiContract(required = true)
    @ColumnInfo(name = "saved_by_you")
    var savedByYou: Boolean,
    @SerializedName("series")
    @Embedded(prefix = "series_event_")
    val seriesEvent: SeriesEvent?,
    @SerializedName("series_id")
    @ColumnInfo(name = "series_id")
    val seriesId: String?,
    @SerializedName("num_children")
    @ColumnInfo(name = "num_children")
    val numChildren: Int,
    @ApiContract(required = true)
    @SerializedName("is_online_event")
    @ColumnInfo(name = "is_online_event")
    val isOnlineEvent: Boolean,

    @SerializedName("tickets_url")
    @ColumnInfo(name = "tickets_url")
    val buyTicketsUrl: String?,

    @SerializedName("tickets_by")
    @ColumnInfo(name = "tickets_by")
    val ticketsBy: String?,

    @Flatten("refund_policy::refund_policy")
    @ColumnInfo(name = "refund_policy_type")
    val refundPolicy: RefundPolicyType?,

    @Flatten("music_properties::presented_by")
    @ColumnInfo(name = "music_properties_presented_by")
    val presentedBy: String?,

    @Flatten("music_properties::age_restriction")
    @ColumnInfo(name = "music_properties_age_restriction")
    val ageRestriction: AgeRestriction?,

    @Flatten("checkout_flow")
    @ColumnInfo(name = "checkout_flow")
    val checkoutFlow: CheckoutFlow?,

    @SerializedName("facebook_attending")
    @Embedded(prefix = "facebook_attending_")
    val facebookAttending: FacebookAttending?,

    @ApiContract(required = true)
    @ColumnInfo(name = "hide_start_date")
    val hideStartDate: Boolean,

    @ApiContract(required = true)
    @ColumnInfo(name = "hide_end_date")
    val hideEndDate: Boolean,

    @SerializedName("status")
    @ColumnInfo(name = "status")
    val status: EventLiveStatus?,

    @SerializedName("event_sales_status")
    @Embedded(prefix = "sales_status")
    val salesStatus: EventSalesStatus?,

    @ColumnInfo(name = "digital_content_url")
    val digitalContentURL: String?,

    @Flatten("callevik_event::listed")
    @ColumnInfo(name = "listed")
    val isListed: Boolean?,

    @Flatten("callevik_event::user_id")
    @ColumnInfo(name = "user_id")
    val userId: String?,

    @Ignore
    @SerializedName("tags")
    val tags: List<EventTagDTO>?,

    @Ignore
    @SerializedName("organizer_rating")
    val rating: RatingDto?,

    @Ignore
    @SerializedName("urgency_signals")
    val urgencySignals: UrgencySignalsDto?,

    @Ignore
    @SerializedName("open_discount")
    val openDiscount: OpenDiscount?,

    @ColumnInfo(name = "ad_id")
    val adId: String? = null,

    @ColumnInfo(name = "placement_id")
    val placementId: String? = null,

    @ColumnInfo(name = "campaign_id")
    val campaignId: String? = null
) : GsonParcelable(), ApiObject {

    /**
     * The days before the event within which a refund can be asked for (the refund policy's
     * validity_days); not stored.
     */
    @Ignore
    @Flatten("refund_policy::validity_days")
    var refundValidityDays: Int = 0

    /** Refunds can be asked for unless the event has no policy or a no-refunds one. */
    val isRefundable: Boolean
        get() = refundPolicy != null && refundPolicy != RefundPolicyType.NO_REFUNDS

    /** Constructor without the ignored fields, which are left `null`. */
    constructor(
        destinationId: String,
        ticketAvailabilityMinimum: Price?,
        ticketAvailabilityMaximum: Price?,
        ticketAvailabilityIsSoldOut: Boolean,
        ticketAvailabilityHasAvailableTickets: Boolean,
        isTicketAvailabilityFree: Boolean,
        hasPassword: Boolean,
        name: String,
        url: String,
        summary: String?,
        image: ImageResource?,
        callevikId: String?,
        startDate: String,
        startTime: String?,
        endDate: String?,
        endTime: String?,
        timeZone: String,
        organizer: DestinationProfile?,
        venue: DestinationVenue?,
        savedByYou: Boolean,
        seriesEvent: SeriesEvent?,
        seriesId: String?,
        numChildren: Int,
        isOnlineEvent: Boolean,
        buyTicketsUrl: String?,
        ticketsBy: String?,
        refundPolicy: RefundPolicyType?,
        presentedBy: String?,
        ageRestriction: AgeRestriction?,
        checkoutFlow: CheckoutFlow?,
        facebookAttending: FacebookAttending?,
        hideStartDate: Boolean,
        hideEndDate: Boolean,
        status: EventLiveStatus?,
        salesStatus: EventSalesStatus?,
        digitalContentURL: String?,
        isListed: Boolean?,
        userId: String?,
        adId: String?,
        placementId: String?,
        campaignId: String?
    ) : this(
        destinationId, ticketAvailabilityMinimum, ticketAvailabilityMaximum, ticketAvailabilityIsSoldOut,
        ticketAvailabilityHasAvailableTickets, isTicketAvailabilityFree, hasPassword, name, url, summary, image,
        callevikId, startDate, startTime, endDate, endTime, timeZone, organizer, venue, savedByYou,
        seriesEvent, seriesId, numChildren, isOnlineEvent, buyTicketsUrl, ticketsBy, refundPolicy, presentedBy,
        ageRestriction, checkoutFlow, facebookAttending, hideStartDate, hideEndDate, status, salesStatus,
        digitalContentURL, isListed, userId, null, null, null, null, adId, placementId, campaignId
    )

    // The event id doubles as the public object id that the string keys built further down embed.
    override val publicObjectId: String
        get() = destinationId

    // Only events that carry a callevik_event_id count as Callevik events.
    val isCallevikEvent: Boolean
        get() = callevikId != null

    // Cache for the parsed start, excluded from Room; it is filled even when the start is hidden,
    // and because startDate is a var, changing it after the first getStart does not reparse.
    @Ignore private var _start: Calendar? = null

    @Ignore private var _end: Calendar? = null

    /** @return the start date and time or `null` if the event start time should be hidden */
    fun getStart(): Calendar? {
        // An empty startDate skips parsing and leaves the cache null, so getStart returns null and
        // parsing is tried again on the next call.
        if (_start == null && startDate.length > 0) {
            _start = parse(startDate, startTime)
        }
        // Hiding is applied after caching, so every helper built on getStart treats a hidden start
        // as unknown.
        return if (hideStartDate) null else _start
    }

    /** @return the end date and time or `null` if the event end time should be hidden */
    fun getEnd(): Calendar? {
        // A null endDate leaves the end unknown; getEndCompareMillis then substitutes start plus
        // one day.
        if (_end == null && endDate != null) {
            _end = parse(endDate, endTime)
        }
        return if (hideEndDate) null else _end
    }

    // Precision depends only on whether a time string was sent, not on the hide flags.
    fun isPreciseStart(): Boolean {
        return startTime != null
    }

    // Password-protected events are the ones sent to an external browser.
    val opensInExternalBrowser: Boolean
        get() = hasPassword

    fun isMultiDay(): Boolean {
        // Strictly more than 86,400,000 ms: an event without an end gets exactly start plus one
        // day and so is never multi-day, while a start at 10:00 and an end at 10:01 the next day
        // (86,460,000 ms) is.
        return getEndCompareMillis() - getStartCompareMillis() > 24 * 60 * 60 * 1000L
    }

    fun isPreciseEnd(): Boolean {
        return endTime != null
    }

    fun isCurrentOrFuture(): Boolean {
        // With no known end this compares start plus one day against now; when start and end are
        // both unknown or hidden the end falls to 86,400,000 ms after the epoch, so the result is
        // false.
        return getEndCompareMillis() > Date().time
    }

    fun getShowEndTime(): Boolean {
        return !hideEndDate
    }

    fun getShowStartTime(): Boolean {
        return !hideStartDate
    }

    // True when either end of the event may be shown.
    fun getShowEventTime(): Boolean {
        return !hideStartDate || !hideEndDate
    }

    fun isTimely(): Boolean {
        // The span limit is 20 days, 1,728,000,000 ms, so an ongoing event that runs longer than
        // that is still not timely.
        return (isOnGoing() || isSoon()) &&
            getEndCompareMillis() - getStartCompareMillis() < 20 * 24 * 60 * 60 * 1000L
    }

    // Soon means a visible start later than now but within 48 hours, with the end after six hours
    // before now; at 12:00 a start of 20:00 the same day qualifies, a start three days away does
    // not.
    private fun isSoon(): Boolean {
        val now = Date().time
        val start = getStartCompareMillis()
        val end = getEndCompareMillis()
        return (
                getStart() != null && end > now -
                    6 * 60 * 60 * 1000L &&
                    start > now &&
                    start < now + 2 * 24 * 60 * 60 * 1000L
                )
    }

    fun getTicketsUrl(): String {
        // Falls back to the event page url when no separate tickets url was sent.
        return if (buyTicketsUrl == null) url else buyTicketsUrl!!
    }

    // Alias of savedByYou; setting it changes the field mapped to the saved_by_you column on this
    // instance.
    var isSaved: Boolean
        get() = savedByYou
        set(value) {
            savedByYou = value
        }

    fun getOnSales(): Boolean {
        val status = salesStatus?.salesStatus
        // A missing sales status counts as on sale.
        return status == null || status == SalesStatus.ON_SALE
    }

    fun getSoldOut(): Boolean {
        // Only an explicit SOLD_OUT status counts; a null status gives false, the opposite of
        // getOnSales.
        return salesStatus?.salesStatus != null &&
            salesStatus.salesStatus == SalesStatus.SOLD_OUT
    }

    fun getSalesEnded(): Boolean {
        // Same rule as getSoldOut, for SALES_ENDED.
        return salesStatus?.salesStatus != null &&
            salesStatus.salesStatus == SalesStatus.SALES_ENDED
    }

    fun getEventImageName(): String {
        // Builds a per-event key from the id, so id 123 gives event_image_123; getEventName does
        // the same with an event_name_ prefix.
        return "event_image_$publicObjectId"
    }

    fun getEventName(): String {
        return "event_name_$publicObjectId"
    }

    fun getEventDuration(): Long? {
        // Example: a start of 19:00 and an end of 22:00 give 10,800,000 ms; a missing start or end
        // time string gives null even when both dates are set.
        return if (isPreciseStart() && isPreciseEnd()) {
            // Both times are known here, but a hidden start or end date yields null, since
            // getStart/getEnd then return null.
            getEndInMillis()?.let { end -> getStartInMillis()?.let { start -> end - start } }
        } else {
            null
        }
    }

    fun getStartInMillis(): Long? {
        return getStart()?.timeInMillis
    }

    fun getEndInMillis(): Long? {
        return getEnd()?.timeInMillis
    }

    private fun getStartCompareMillis(): Long {
        // A missing or hidden start counts as 0, the epoch, so comparisons against now treat it as
        // long past.
        return getStart()?.time?.time ?: 0
    }

    private fun getEndCompareMillis(): Long {
        // A missing or hidden end becomes start plus one day, so an event with only a start spans
        // exactly 24 hours for isOnGoing, isMultiDay, isTimely and isCurrentOrFuture.
        return getEnd()?.time?.time ?: (getStartCompareMillis() + 24 * 60 * 60 * 1000L)
    }

    private fun isOnGoing(): Boolean {
        // Requires a visible start; the bounds are inclusive, so an event is ongoing at the exact
        // start and end instants.
        return if (getStart() != null) {
            val start = getStartCompareMillis()
            val end = getEndCompareMillis()
            val now = Date().time
            start <= now && now <= end
        } else {
            false
        }
    }

    // Converts the API's date strings to a Calendar set to the event's time zone (the user's for
    // date-only values). A date that
    // doesn't match the pattern throws an unchecked RuntimeException instead of returning null, so
    // a malformed startDate or endDate fails getStart/getEnd.
    private fun parse(date: String, time: String?): Calendar {
        val cal = Calendar.getInstance(Locale.getDefault())
        // TimeZone.getTimeZone returns GMT for an unrecognised id, so a bad timeZone string shifts
        // the times instead of failing.
        cal.timeZone = TimeZone.getTimeZone(timeZone)

        if (time == null) {
            // No time, so just parse the date string in the user's time zone
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Date-only events are read as midnight in the user's zone, not the event's. An
            // all-day event therefore starts at the viewer's local midnight. The Calendar reports
            // the user's zone for field access, so the date is kept.
            format.timeZone = getUserTimezone()
            cal.timeZone = format.timeZone
            try {
                // SimpleDateFormat is lenient by default and DateFormat.parse(String) ignores
                // trailing text, so out-of-range fields roll over and extra characters after the
                // pattern pass unnoticed.
                cal.time = format.parse(date)
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
        } else {
            // Append time to date and use the event's time zone
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            // Parsing in the event's zone gives the absolute instant, and the calendar keeps the
            // event's zone set above, so its fields read as the event's local time.
            format.timeZone = TimeZone.getTimeZone(timeZone)
            try {
                // The pattern needs a 24-hour HH:mm time joined to the date by a space, as with a
                // time string of 19:30; a time with seconds still parses because the trailing :ss
                // is ignored.
                cal.time = format.parse("$date $time")
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }
        }

        return cal
    }

    private fun getSeriesCurrentFutureEventsQty(): Int? {
        // The series count is used only when the embedded series object carries a series id.
        return if (seriesEvent != null && seriesEvent.seriesId != null) {
            seriesEvent.seriesCountCurrentFuture
        } else {
            null
        }
    }

    private fun getNumChildrenEvents(): Int? {
        // numChildren is read only for events with a seriesId, so a standalone event yields null
        // here even with a nonzero count.
        return if (seriesId != null) {
            numChildren
        } else {
            null
        }
    }

    fun getSeriesQty(): Int? {
        var seriesQty: Int? = null
        if (getSeriesCurrentFutureEventsQty() != null || getNumChildrenEvents() != null) {
            // Prefers the series current-and-future count when above 1, else numChildren when
            // above 1, else null: counts 3 and 5 give 3, counts 1 and 5 give 5, counts 1 and 1
            // give null.
            if (getSeriesCurrentFutureEventsQty() != null &&
                getSeriesCurrentFutureEventsQty()!! > 1
            ) {
                return getSeriesCurrentFutureEventsQty()
            }
            if (getNumChildrenEvents() != null && getNumChildrenEvents()!! > 1) {
                seriesQty = getNumChildrenEvents()
            }
        }
        return seriesQty
    }

    fun getSignal(hideSignalFeatureFlag: Boolean = false): MessageCodeSignal? {
        // The message code is compared by serialized name against each known signal in turn, and
        // the first match is returned.
        val signal = salesStatus?.messageCode.getSerializedName()
        // With the flag on, a series event skips every message-code check, leaving only the FREE
        // fallback or null.
        val isSeriesEvents = hideSignalFeatureFlag && isSeriesEvents()

        if (!isSeriesEvents &&
            signal == MessageCodeSignal.TICKETS_UNAVAILABLE.getSerializedName()
        ) {
            return MessageCodeSignal.TICKETS_UNAVAILABLE
        }
        if (!isSeriesEvents &&
            signal == MessageCodeSignal.TICKETS_AT_THE_DOOR.getSerializedName()
        ) {
            return MessageCodeSignal.TICKETS_AT_THE_DOOR
        }
        if (!isSeriesEvents &&
            signal == MessageCodeSignal.TICKETS_NOT_YET_ON_SALE.getSerializedName()
        ) {
            return MessageCodeSignal.TICKETS_NOT_YET_ON_SALE
        }

        if (!isSeriesEvents &&
            signal == MessageCodeSignal.EVENT_POSTPONED.getSerializedName()
        ) {
            return MessageCodeSignal.EVENT_POSTPONED
        }
        if (!isSeriesEvents &&
            signal == MessageCodeSignal.EVENT_CANCELLED.getSerializedName()
        ) {
            return MessageCodeSignal.EVENT_CANCELLED
        }
        if (!isSeriesEvents &&
            signal == MessageCodeSignal.TICKETS_SOLD_OUT.getSerializedName()
        ) {
            return MessageCodeSignal.TICKETS_SOLD_OUT
        }
        if (!isSeriesEvents &&
            signal == MessageCodeSignal.TICKETS_WITH_SALES_ENDED.getSerializedName()
        ) {
            return MessageCodeSignal.TICKETS_WITH_SALES_ENDED
        }

        // Reached when no code matched or the checks were skipped; free events then get FREE even
        // with a null sales status.
        return if (isTicketAvailabilityFree) {
            MessageCodeSignal.FREE
        } else {
            null
        }
    }

    // Keys off seriesId alone, not the embedded seriesEvent, so getSignal's series rule can differ
    // from getSeriesCurrentFutureEventsQty.
    fun isSeriesEvents(): Boolean {
        return seriesId != null
    }

    @SuppressLint("NewApi")
    fun getZonedDateTimeRange(): ZonedDateTimeRange? {
        // Reuses getStart, so a hidden or unparsed start makes the whole range null.
        val startLocalDate = getStart()?.toLocalDateTime()
            ?.let {
                val startDate = it.toLocalDate()
                // The time part is kept only when a start time string was sent; date-only starts
                // carry just the date.
                val startTime = if (startTime != null) {
                    it.toLocalTime()
                } else {
                    null
                }
                LocalDateOrDateTime(startDate, startTime)
            }
        if (startLocalDate == null) {
            return null
        }
        // The end may be missing or hidden, and the range is then still built with a null end.
        val endLocalDate = getEnd()?.toLocalDateTime()
            ?.let {
                val endDate = it.toLocalDate()
                val endTime = if (endTime != null) {
                    it.toLocalTime()
                } else {
                    null
                }
                LocalDateOrDateTime(endDate, endTime)
            }
        // Uses the event's zone. For date-only values the local date was taken from a Calendar in
        // the user's zone, the same zone it was parsed in, so the date is kept as sent.
        val zoneId = ZoneIdCompat.of(timeZone)
        return ZonedDateTimeRange(startLocalDate, endLocalDate, zoneId)
    }

    companion object {
        @JvmField
        val CREATOR = GsonParcelable.Creator(
            DestinationEvent::class.java
        )

        /**
         * Field groups requested for series views; unlike LIST_EXPAND it adds open_discount but no
         * venue or organizer.
         */
        val SERIES_EXPAND = listOf("event_sales_status", "open_discount", "ticket_availability")

        val TICKET_STATUS_EXPAND = listOf("event_sales_status", "ticket_availability")

        /**
         * Each broader list builds on the narrower one, and these names feed the flattened paths
         * above: saves fills savedByYou, refund_policy fills refundPolicy and refundValidityDays,
         * music_properties fills presentedBy and ageRestriction.
         */
        val LIST_EXPAND = TICKET_STATUS_EXPAND + listOf(
            "primary_venue",
            "primary_organizer",
            "primary_organizer.image",
            "image",
            "saves",
            "refund_policy",
            "music_properties"
        )

        /**
         * Adds series, which fills the embedded seriesEvent.
         */
        val EXPAND = LIST_EXPAND + listOf("series")

        /**
         * The listing view also asks for the groups behind rating, urgencySignals, openDiscount,
         * and isListed with userId.
         */
        val LISTING_EXPAND = EXPAND +
            listOf("organizer_rating", "urgency_signals", "open_discount", "callevik_event")
    }
}
