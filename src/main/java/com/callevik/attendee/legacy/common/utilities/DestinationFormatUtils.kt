package com.callevik.attendee.legacy.common.utilities

import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.attendee.R
import com.callevik.legacy.common.utilities.getUserTimezone
import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.activities.SharedApplication
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object DestinationFormatUtils {
    /**
     * Read once when the object is first used, so later timezone changes are not picked up here.
     */
    private var userTimezone = getUserTimezone()

    /**
     * Lazy so the Hilt entry point is resolved on first format call, after the application context
     * exists.
     */
    private val eventDateTimeFormatter by lazy {
        EntryPoints.get(SharedApplication.context, EventDateTimeFormatterInterface::class.java)
            .getEventDateTimeFormatter()
    }

    /**
     * Returns null when the event has no zoned date range, leaving callers to hide or blank the
     * date.
     */
    fun eventDate(event: DestinationEvent): String? =
        with(event) {
            getZonedDateTimeRange()?.let {
                eventDateTimeFormatter.formatEventDate(it, event.hideStartDate, event.isOnlineEvent)
            }
        }

    /**
     * A credit's expiry ("2026-12-31T23:59:59Z") as "Thu, Dec 31, 2026", or null for a credit that
     * does not expire. The time is read and shown in the device's zone.
     */
    fun creditsDate(credit: com.callevik.legacy.models.credits.UserVirtualIncentives): String? {
        val expiredAt = credit.expiresAt ?: return null
        val date = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(expiredAt)
        return java.text.SimpleDateFormat("EEE, MMM\u00a0d, yyyy").format(date)
    }

    /** The current date and time in UTC as the API's ISO 8601 ("yyyy-MM-dd'T'HH:mm:ss'Z'"). */
    fun currentUserDateTimeISO8601(): String =
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(java.util.Date())

    /**
     * Lets this singleton object pull the formatter from the Hilt singleton graph without
     * constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EventDateTimeFormatterInterface {
        fun getEventDateTimeFormatter(): EventDateTimeFormatter
    }

    fun formatDate(calendar: Calendar, useShortMonth: Boolean, isEnd: Boolean): String {
        val fmt: SimpleDateFormat
        val simpleDateFormatString = if (useShortMonth) "EEE, MMM\u00a0d" else "EEEE, MMMM\u00a0d"
        fmt = SimpleDateFormat(simpleDateFormatString, Locale.getDefault())

        val calYear = beginningOfToday()[Calendar.YEAR]
        // The pattern gains the year when the date is outside the current year.
        if (calendar[Calendar.YEAR] != calYear || calendar[Calendar.YEAR] != calYear) {
            val simpleDateFormatText = if (useShortMonth) "EEE, MMM\u00a0d, yyyy" else "EEEE, MMMM\u00a0d, yyyy"
            fmt.applyPattern(simpleDateFormatText)
        }
        // An end bound is pulled back one second, so an exclusive end at midnight shows as the
        // previous day, e.g. 00:00 on June 27 formats as June 26.
        val offset = if (isEnd) -1 else 0
        // The input calendar is cloned so the one-second shift does not change the caller's value.
        val fmtCalendar = calendar.clone() as Calendar
        fmtCalendar.add(Calendar.SECOND, offset)
        return fmt.format(fmtCalendar.time)
    }

    fun formatDateLikesFragment(calendar: Calendar): String {
        var day: String? = null
        val today = GregorianCalendar.getInstance()
        if (today[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            // Only same-year days are compared, so a date of January 1 seen from December 31 is
            // not labelled as tomorrow.
            val diff = (calendar[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR]).toLong()
            if (diff == 0L) {
                day = SharedApplication.context.getString(R.string.destination_adapter_today)
            } else if (diff == 1L) {
                day = SharedApplication.context.getString(R.string.destination_adapter_tomorrow)
            }
        }

        var formattedDate = formatDate(calendar, true, isEnd = false)
        if (day != null) {
            // Today or tomorrow is put before the date, e.g. "Today ∙ Sat, Sep 1".
            formattedDate = String.format("%s ∙ %s", day, formattedDate)
        }
        return formattedDate
    }

    /** One part of the event's start in the given pattern ("MMM" -> "Aug"), or null without a start. */
    fun dateTicketComponent(event: DestinationEvent, formatString: String): String? {
        val start = event.getStart() ?: return null
        val fmt = SimpleDateFormat(formatString, Locale.getDefault())
        fmt.timeZone = start.timeZone
        return fmt.format(start.time)
    }

    /** The date line of a ticket row: the event's dates as eventDate formats them. */
    fun ticketHeaderDate(resources: Resources, locale: Locale, event: DestinationEvent): String? =
        eventDate(event)

    /** The date line of a ticket's details: the event's dates as eventDate formats them. */
    fun ticketDetailsDate(resources: Resources, locale: Locale, event: DestinationEvent): String? =
        eventDate(event)

    /**
     * The time left until the event starts ("Starts in 5 min"), "Live" while an online event runs,
     * or null when it has started, finished, is 12 hours or more away or has no start or end.
     */
    fun getCountDownEvent(event: DestinationEvent, currentTimeMillis: Long, resources: Resources): String? {
        val eventEndMillis = event.getEnd()?.timeInMillis ?: return null
        val eventStartMillis = event.getStart()?.timeInMillis ?: return null
        val eventSeconds = (eventStartMillis - currentTimeMillis) / 1000
        val minutesRemaining = eventSeconds / 60
        val hoursRemaining = minutesRemaining / 60

        return when {
            currentTimeMillis > eventEndMillis -> null
            eventStartMillis + 1 <= currentTimeMillis && currentTimeMillis < eventEndMillis && event.isOnlineEvent ->
                resources.getString(R.string.in_live)
            currentTimeMillis > eventStartMillis -> null
            hoursRemaining < 1 && minutesRemaining > 0 ->
                resources.getQuantityString(R.plurals.starts_in_minutes, minutesRemaining.toInt(), minutesRemaining, eventSeconds % 60)
            hoursRemaining < 12 ->
                resources.getQuantityString(R.plurals.starts_in_hours, hoursRemaining.toInt(), hoursRemaining, minutesRemaining % 60)
            else -> null
        }
    }

    /** The event's refund policy as shown on a ticket: empty without a policy or when not defined. */
    fun getRefundPolicy(resources: Resources, event: DestinationEvent?): Spanned {
        event ?: return SpannedString("")
        return when (event.refundPolicy ?: return SpannedString("")) {
            RefundPolicyType.NOT_DEFINED -> SpannedString("")
            RefundPolicyType.NO_REFUNDS -> SpannedString(resources.getString(R.string.refund_policy_no_refunds))
            else -> Html.fromHtml(
                resources.getQuantityString(
                    R.plurals.refund_policy_default_message,
                    event.refundValidityDays,
                    event.refundValidityDays
                )
            )
        }
    }

    /**
     * Returns the time at zero hours.
     */
    private fun beginningOfToday(): Calendar {
        val calendar = GregorianCalendar(Locale.getDefault())
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }
}
