/*
 * Turns event, search, credit and price data into display strings for the attendee app. Most event
 * formatters read a DestinationEvent's start and end Calendars, pick a TimeStyle through
 * getTimezoneStyle (the user timezone for online events, the calendar's own zone otherwise) and
 * hand it to date and time, which both end in dateFormat. dateFormat keeps one SimpleDateFormat
 * per pattern in the file-level dateFormatCache and resets its timezone on each synchronized call,
 * so one formatter serves every zone. eventDate instead delegates to an EventDateTimeFormatter
 * fetched lazily through a Hilt entry point. Durations, countdowns, refund text and search titles
 * come from string and plural resources.
 */
package com.callevik.attendee.common.utilities

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.attendee.R
import com.callevik.attendee.common.extensions.cleanStringDate
import com.callevik.attendee.common.extensions.cleanStringTime
import com.callevik.common.utilities.DateFormatUtils
import com.callevik.common.utilities.getDayNumber
import com.callevik.common.utilities.getLongDayName
import com.callevik.common.utilities.getShortMonthName
import com.callevik.common.utilities.getUserTimezone
import com.callevik.common.utilities.getYear
import com.callevik.components.ui.CustomTypeFaceSpan
import com.callevik.components.utilities.getStyledTypeface
import com.callevik.models.common.RefundPolicyType
import com.callevik.models.credits.UserVirtualIncentives
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.utilities.CurrencyUtils
import dagger.hilt.EntryPoints
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Contains utils to apply format to dates, calendars or time.
 */
object DestinationFormatUtils {

    /**
     * Hilt entry point through which this object, which cannot take constructor injection, obtains
     * the EventDateTimeFormatter from the application's component.
     */
    interface EventDateTimeFormatterInterface {
        fun getEventDateTimeFormatter(): EventDateTimeFormatter
    }

    /**
     * The timezone used to format dates and times exclusively on local time.
     */
    var userTimezone: TimeZone = getUserTimezone()

    /**
     * Resolved on first access, the first call to eventDate, and then reused, so the application
     * context and its Hilt component must already exist by then.
     */
    private val eventDateTimeFormatter: EventDateTimeFormatter by lazy {
        EntryPoints
            .get(SharedApplication.getContext(), EventDateTimeFormatterInterface::class.java)
            .getEventDateTimeFormatter()
    }

    /**
     * Single-day events get the full date, e.g. Tuesday, June 26 2018.
     * Multi-day events get the date range, or the start or end date with its time.
     */
    fun eventDetailsDate1(
        context: Context,
        event: DestinationEvent
    ): String? {
        // Returns null when both dates are hidden or when neither a start nor an end time is
        // known, before start is even checked.
        if ((event.getHideStartDate() && event.getHideEndDate())
            || (event.getStartTime() == null && event.getEndTime() == null)) {
            return null
        }

        val start = event.start ?: return null
        val end = event.end
        val timeStyle = getTimezoneStyle(event)
        val startDate = date(start, timeStyle)
        val endDate = end?.let { date(it, timeStyle) }
        val startTime = time(context, start, timeStyle)
        val endTime = end?.let { time(context, end, timeStyle) }

        return when {
            // Multi-day events with a known end get a range or a single bound. A multi-day event
            // with no end falls through to the single-day branch below.
            event.isMultiDay() && end != null -> {
                when {
                    // When both bounds are shown and precise, only the two dates are joined, e.g.
                    // "Tue, Jun 26 ‐ Thu, Jun 28", without times.
                    event.getShowStartTime() && event.isPreciseStart()
                          && event.getShowEndTime() && event.isPreciseEnd() -> {
                      String.format("%s ‐ %s", startDate, endDate)

                    }
                    // Only the start is usable: the starts_on text is followed by the start date
                    // and its time, which carries the zone because timeStyle is an explicit style.
                    event.getShowStartTime() && event.isPreciseStart() -> {
                        String.format(context.resources.getString(R.string.starts_on)
                              + " %s ‐ %s", startDate, startTime)
                    }
                    event.getShowEndTime() && event.isPreciseEnd() -> {
                        String.format(context.resources.getString(R.string.ends_on)
                              + " %s ‐ %s", endDate, endTime)
                    }
                    else -> null
                }
            }

            else -> {
                // The year is left out when the start falls in the current year of the
                // default-zone calendar, e.g. "Tuesday, June 26" instead of "Tuesday, June 26
                // 2018". The separators are non-breaking spaces, so month and day stay on one
                // line.
                val format = when {
                    start[Calendar.YEAR] == GregorianCalendar()[Calendar.YEAR] -> {
                        "EEEE, MMMM\u00a0d"
                    }
                    else -> {
                        "EEEE, MMMM\u00a0d\u00a0yyyy"
                    }
                }
                // Online events are formatted in userTimezone, in-person events in the start
                // calendar's own zone.
                dateFormat(format, start, event.isOnlineEvent())
            }
        }
    }

    /**
     * Differs from date one in that the timezone is only shown once: after the end time
     * when there is one, otherwise after the start time.
     *
     * Example:
     * 9:00 PM ‐ 10:45 PM GMT-5
     */
    fun eventDetailsDate2(context: Context, event: DestinationEvent): String? {
        val start = event.start ?: return null
        val end = event.end
        val timeStyle = getTimezoneStyle(event)
        
        // endTime is non-null exactly when end is non-null, because time always returns the
        // upper-cased string.
        val endTime = end?.let { time(context, end, timeStyle) }
        // When an end time exists, the start is formatted with the matching non-explicit style, so
        // only the end carries the zone name. Example: LOCALIZED_EXPLICIT gives "9:00 PM" for the
        // start and "10:45 PM GMT-5" for the end.
        val updatedStyle = when {
            endTime != null && timeStyle == TimeStyle.LOCALIZED_EXPLICIT ->
                TimeStyle.LOCALIZED
            endTime != null && timeStyle == TimeStyle.REMOTE_EXPLICIT ->
                TimeStyle.REMOTE
            else ->
                timeStyle
        }
        
        val startTime = time(context, start, updatedStyle)
        return when{
            // Multi-day events only get a time range when both bounds are shown and precise; every
            // other multi-day case yields null.
            event.isMultiDay() && end != null -> {
                when {
                    event.getShowEndTime() && event.getShowStartTime() && event.isPreciseStart()
                        && event.isPreciseEnd() -> {
                        String.format("%s ‐ %s", startTime, endTime)
                    }
                    else -> null
                }
            }

            else -> {
                // 9:00PM ‐ 10:45PM
                when {
                    // The single-day cases are tried in order: a full time range, then a start
                    // time alone, then an end time alone, else null.
                    end != null && event.isPreciseStart() && event.isPreciseEnd() && event.getShowEndTime() && event.getShowStartTime()-> {
                        String.format("%s ‐ %s", startTime, endTime)
                    }
                    event.isPreciseStart() && event.getShowStartTime()-> {
                        String.format(
                            context.resources.getString(R.string.starts_at) + " %s",
                            startTime
                        )
                    }
                    else -> when {
                        end != null && event.isPreciseEnd() && event.getShowEndTime()-> {
                            String.format(
                                context.resources.getString(R.string.ends_at) + " %s",
                                endTime
                            )
                        }
                        else -> null
                    }
                }
            }
        }
    }

    /**
     * Splits the start into labelled parts for layouts that place them separately. Returns null if
     * start is missing or if the day or month name cannot be produced.
     */
    fun splitDate(context: Context, event: DestinationEvent): Map<String, String?>? {
        val start = event.start ?:
            return null
        val end = event.end
        val timeStyle = getTimezoneStyle(event)

        val dayName = getLongDayName(start) ?:
            return null
        val dayNumber = getDayNumber(start)
        val monthName = getShortMonthName(start) ?:
            return null
        val year = getYear(start)

        // Unlike the other formatters, the hours here depend only on the show flags; precision is
        // not checked.
        val startHour = when {
            event.getShowStartTime() -> {
                time(context, start, timeStyle)
            }
            else -> null
        }
        val endHour = when {
            end != null && event.getShowEndTime() -> {
                time(context, end, timeStyle)
            }
            else -> null
        }

        // LinkedHashMap keeps insertion order, so iteration yields the keys in the order DAY_NAME,
        // DAY_NUMBER, MONTH, YEAR, START_HOUR, END_HOUR. START_HOUR is null when the start time is
        // hidden; END_HOUR is null when the end is missing or hidden.
        val map = LinkedHashMap<String, String?>()
        map["DAY_NAME"] = dayName
        map["DAY_NUMBER"] = dayNumber
        map["MONTH"] = monthName
        map["YEAR"] = year
        map["START_HOUR"] = startHour
        map["END_HOUR"] = endHour
        return map
    }

    /**
     * Returns only the date in a short format with a localized timezone for online events.
     *
     * Example: Sat, Sep 1
     */
    fun startDate(
        event: DestinationEvent
    ): String? {
        val start = event.start ?: return null
        // date takes the event's own style: the user timezone for online events, the start's zone
        // otherwise. It adds the year only outside the current year.
        val date = date(start, getTimezoneStyle(event))
        return String.format("%s", date)
    }

    fun eventDate(event: DestinationEvent): String? {
        // Returns null without touching the formatter when the event has no zoned range, so the
        // lazy entry-point lookup only happens for events that have one.
        val zonedRange = event.zonedDateTimeRange ?: return null
        return eventDateTimeFormatter.formatEventDate(
            zonedRange = zonedRange,
            hideStartDate = event.hideStartDate,
            useUsTimeZoneIfOnline = event.isOnlineEvent
        )
    }

    /**
     * Formats the start with a pattern chosen by the caller: in userTimezone for online events, in
     * the start calendar's zone otherwise. The result then passes through cleanStringDate.
     */
    @JvmStatic fun dateTicketComponent(event: DestinationEvent, formatString: String) : String? {
        val start = event.start ?:
        return null
        val cleanDate = dateFormat(formatString, start, event.isOnlineEvent)
        return cleanStringDate(cleanDate)
    }

    fun ticketHeaderDate(
        context: Context,
        event: DestinationEvent
    ): String? {
        val start = event.start ?: return null
        val style = getTimezoneStyle(event)
        var formatedDate = date(start, style)
        val startTime = time(context, start, style)

        // Today is detected by comparing formatted strings: the event's start and now are both run
        // through date with the same style, so two instants count as the same day when they render
        // the same text.
        val today = GregorianCalendar.getInstance()
        if (formatedDate == date(today, style)) {
            formatedDate = when {
                // On the same day, a precise start gives the starts-today text with the start
                // time; otherwise the happening-today text, without a time.
                event.isPreciseStart() -> {
                    context.getString(
                        R.string.destination_adapter_starts_today,
                        startTime
                    )
                }
                else -> {
                    context.getString(
                        R.string.destination_adapter_happening_today
                    )
                }
            }
        } else if (event.isPreciseStart()) {
            // For any other day, a precise start fills the starts-tomorrow resource with the short
            // weekday name and the start time. An imprecise start keeps the plain formatted date.
            val dayName = dateFormat("EEE", start, event.isOnlineEvent)
            formatedDate =
                context.getString(R.string.destination_adapter_starts_tomorrow, dayName, startTime)
            formatedDate = cleanStringDate(formatedDate)
        }
        return formatedDate
    }

    /**
     * Example:
     * Fri, Aug 31, 2018 ‐ Sep 01, 2018 (date range, if multi day)
     * Ends on Aug 31, 2018 (if the event ends as this date)
     * Starts on Aug 31, 2018 (if the event starts as this date)
     * Time itself will be missing if there isn't a precise start or end time
     */
    @JvmStatic fun ticketDetailsDate(
        context: Context,
        event: DestinationEvent
    ): String? {
        val start = event.start ?: return null
        val end = event.end
        val style = getTimezoneStyle(event)
        val startDate = date(start, style)
        val endDate = end?.let { date(it, style) }
        val startTime = time(context, start, style)
        val endTime = end?.let { time(context, end, style) }

        // The show-start and show-end flags are matched as a pair, so the four combinations map to
        // the four branches below; (false, false) gives null.
        val showStartAndEndTimes = Pair(event.getShowStartTime(), event.getShowEndTime())
        return when (showStartAndEndTimes) {
            Pair(true, true) -> {
                when {
                    // With both flags shown, the end time never appears. Multi-day events show the
                    // date range; a precise start adds a second line such as "\n Starts at 9:00 PM
                    // GMT-5".
                    event.isMultiDay() && end != null -> {
                        when {
                            event.isPreciseStart() -> {
                                startDate + " ‐ " + endDate + "\n " + context.resources.getString(R.string.starts_at) + " " + startTime
                            }
                            else -> startDate + " ‐ " + endDate
                        }
                    }
                    else -> when {
                        event.isPreciseStart() -> {
                            startDate + "\n " + context.resources.getString(R.string.starts_at) + " " + startTime
                        }
                        else -> startDate
                    }
                }
            }

            // Only the end is shown: the ends_on text, a line break, the end date, and the end
            // time too when the end is precise.
            Pair(false, true) -> {
                when {
                    event.isPreciseEnd() -> {
                        context.resources.getString(R.string.ends_on) + "\n "+
                                endDate + " ‐ " + endTime
                    }
                    else -> context.resources.getString(R.string.ends_on) + "\n "+
                            endDate
                }
            }

            // Only the start is shown: the starts_on text, a line break, the start date, and the
            // start time too when the start is precise.
            Pair(true, false) -> {
               when {
                    event.isPreciseStart() -> {
                        context.resources.getString(R.string.starts_on) + "\n "+
                                startDate + " ‐ " + startTime
                    }
                    else -> context.resources.getString(R.string.starts_on) + "\n "+
                            startDate
                }
            }
            else -> null
        }
    }

    fun creditsDate(credit: UserVirtualIncentives): String? {
        // A credit without an expiry date gives null.
        val expiredAt = credit.expiresAt ?: return null
        // The 'Z' is matched as literal text. Both parse and output use the formatters' default
        // timezone and locale, and parse throws ParseException if the string does not match the
        // pattern.
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val date: Date = dateFormat.parse(expiredAt)
        // Output such as "Sat, Sep 1, 2018", with a non-breaking space between month and day.
        val outputFormat = SimpleDateFormat("EEE, MMM\u00a0d, yyyy")
        return outputFormat.format(date)
    }
    
    fun currentUserDateTimeISO8601(): String {
        // Formats the current time in UTC, which the literal 'Z' marks.
        val iso8601: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        iso8601.timeZone = TimeZone.getTimeZone("UTC")
        return iso8601.format(Date())
    }

    /**
     * The largest unit reached picks the helper. Example: 90,061,000 ms gives 1 day, 25 total
     * hours and 1,501 total minutes, which go to durationWithDays. Durations under one minute,
     * negative ones included, give an empty string.
     */
    fun eventDuration(context: Context, durationInMillis: Long, showMultipleDay: Boolean = true ): String {
        val millisInDays = TimeUnit.MILLISECONDS.toDays(durationInMillis)
        val millisInHours = TimeUnit.MILLISECONDS.toHours(durationInMillis)
        val millisInMinutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis)
        val oneDayMillis = 86400000

        return if(durationInMillis >= oneDayMillis) {
            durationWithDays(context, millisInDays, millisInHours, millisInMinutes, showMultipleDay)
        }else if(durationInMillis >= 3600000){ //  1 hour in milliseconds
            durationWithHours(context, millisInHours, millisInMinutes)
        }else if(durationInMillis >= 60000){ // 1 minute in milliseconds
            durationWithMinutes(context, millisInMinutes)
        }else{
            ""
        }
    }

    /**
     * The hour and minute arguments are totals and are reduced to remainders here. Example: 25
     * hours − 24 = 1 and 1,501 minutes − 25 × 60 = 1, which gives "1d 1h 1m" when showMultipleDay
     * is false.
     */
    private fun durationWithDays(context: Context, millisInDays: Long, millisInHours: Long, millisInMinutes: Long,showMultipleDay: Boolean): String{
        val days = millisInDays.toInt()
        val diffHours = millisInHours - TimeUnit.DAYS.toHours(millisInDays)
        val hours = diffHours.toInt()
        val diffMinutes = millisInMinutes - TimeUnit.HOURS.toMinutes(millisInHours)
        val minutes = diffMinutes.toInt()
        // When showMultipleDay is true, the multiple-day label replaces any numbers. With zero
        // remaining hours, the plural day text is used and any leftover minutes are dropped.
        return if(showMultipleDay){
            context.getString(R.string.multiple_day_label)
        }else if(hours > 0 && minutes > 0){
            "${days}d ${hours}h ${minutes}m"
        }else if(hours > 0){
            "${days}d ${hours}h"
        }else{
            context.resources.getQuantityString(R.plurals.event_duration_days, days,
                days,
            )
        }
    }

    /**
     * Example: 5,400,000 ms gives 1 hour and 90 total minutes. 90 − 60 = 30, so the result is "1h
     * 30m". A whole number of hours uses the plural hours resource instead.
     */
    private fun durationWithHours(context: Context, millisInHours: Long, millisInMinutes: Long): String{
        val diffMinutes = millisInMinutes - TimeUnit.HOURS.toMinutes(millisInHours)
        val minutes = diffMinutes.toInt()
        return if(minutes > 0){
            "${millisInHours}h ${minutes}m"
        }else{
           context.resources.getQuantityString(R.plurals.event_duration_hours,
               millisInHours.toInt(),
               millisInHours.toInt(),
           )
        }
    }

    /**
     * Only durations from 1 to 59 minutes reach here; leftover seconds are dropped.
     */
    private fun durationWithMinutes(context: Context, millisInMinutes: Long): String{
        val minutes = millisInMinutes.toInt()
        return context.resources.getQuantityString(R.plurals.event_duration_minutes,
            minutes,
            minutes
        )
    }

    /**
     * Returns the formatting time style depending of the event online status.
     *
     * For online events:
     * The localized time.
     *
     * For in-person events:
     * The remote time.
     */
    fun getTimezoneStyle(event: DestinationEvent): TimeStyle {
        // Both results are explicit styles, so times formatted with them end with a zone name.
        return when(event.isOnlineEvent) {
            true -> TimeStyle.LOCALIZED_EXPLICIT
            false -> TimeStyle.REMOTE_EXPLICIT
        }
    }

    /**
     * Dates never carry a zone name, so each explicit style formats the same as its plain one. The
     * style only chooses the zone: LOCALIZED uses userTimezone and REMOTE uses the calendar's own
     * zone.
     */
    fun date(date: Calendar, timeStyle: TimeStyle): String? {
        // The current year is read from a default-zone calendar, e.g. "Sat, Sep 1" this year
        // against "Sat, Sep 1 2019" for another year.
        val format = when {
            date[Calendar.YEAR] == GregorianCalendar()[Calendar.YEAR] -> {
                "EEE, MMM\u00a0d"
            }
            else -> {
                "EEE, MMM\u00a0d\u00a0yyyy"
            }
        }
        return when (timeStyle) {
            TimeStyle.LOCALIZED,
            TimeStyle.LOCALIZED_EXPLICIT -> {
                val cleanDate = dateFormat(format, date, true)
                cleanStringDate(cleanDate)
            }
            TimeStyle.REMOTE,
            TimeStyle.REMOTE_EXPLICIT -> {
                val cleanDate = dateFormat(format, date, false)
                cleanStringDate(cleanDate)
            }
        }
    }

    /**
     * The explicit styles append a non-breaking space and the "z" zone name, e.g. "9:00 PM GMT-5".
     */
    fun time(context: Context, date: Calendar, timeStyle: TimeStyle = TimeStyle.REMOTE): String? {
        val timeString = when (timeStyle) {
            TimeStyle.LOCALIZED -> {
                dateFormat(timeFormatPattern(context), date, true)
            }
            TimeStyle.LOCALIZED_EXPLICIT -> {
                dateFormat(timeFormatPattern(context), date, true) +
                        "\u00a0" + dateFormat("z", date, true)
            }
            TimeStyle.REMOTE -> {
                dateFormat(timeFormatPattern(context), date, false)
            }
            TimeStyle.REMOTE_EXPLICIT -> {
                dateFormat(timeFormatPattern(context), date, false) +
                        "\u00a0" + dateFormat("z", date, false)
            }
        }
        // Upper-casing with Locale.ROOT turns a lower-case marker such as "pm" into "PM" the same
        // way on every device language.
        return cleanStringTime(timeString).toUpperCase(Locale.ROOT)
    }

    /**
     * Follows the device's 24-hour setting: "HH:mm" gives "21:00", "h:mm a" gives "9:00 PM".
     */
    fun timeFormatPattern(context: Context): String {
        return when (DateFormatUtils.is24HrsFormat(context)) {
            true -> "HH:mm"
            false -> "h:mm a"
        }
    }


    /**
     * Synchronized because each cached SimpleDateFormat is mutable and shared, and its timezone is
     * set just before formatting. Without the lock, two threads could format with each other's
     * zone or race on the cache map.
     */
    @Synchronized
    fun dateFormat(patternFormat: String, date: Calendar, userTimezone: Boolean): String {
        // The cache key is the pattern alone. A formatter keeps the default locale it had when
        // first created, even if the device locale changes later.
        var sdf = dateFormatCache.get(patternFormat)
        // The parameter shadows the object's userTimezone property, so the property must be named
        // in full here.
        val timeZone = if (userTimezone) DestinationFormatUtils.userTimezone else date.timeZone
        if (sdf == null) {
            sdf = SimpleDateFormat(patternFormat, Locale.getDefault())
            dateFormatCache.put(patternFormat, sdf)
        }
        // The zone is set on every call because the same cached instance is reused for calendars
        // in different zones.
        sdf.setTimeZone(timeZone)
        return sdf.format(date.time)
    }

    @JvmStatic fun price(context: Context, event: DestinationEvent): String?  {
        val minPriceMoneyObj = event.ticketAvilabilityMinimum
        val maxPriceMoneyObj = event.ticketAvilabilityMaximum

        // Free events win first. A price needs both bounds; if either is null and the event is not
        // free, the result is null.
        return when {
            event.isTicketAvilabilityFree ->
                context.getString(R.string.free)

            minPriceMoneyObj != null && maxPriceMoneyObj != null ->
                when {
                    // A zero maximum shows the donations text with only the currency symbol.
                    maxPriceMoneyObj.isZero -> {
                        context.getString(
                            R.string.event_price_donations,
                            CurrencyUtils.getCurrencySymbol(maxPriceMoneyObj.currency)
                        )
                    }

                    maxPriceMoneyObj == minPriceMoneyObj ->
                        // We show just the max price if it's the same for both.
                        CurrencyUtils.formatPrice(maxPriceMoneyObj, simplify = false)

                    else ->
                        String.format(
                            "%s\u00a0‑\u00a0%s",
                            CurrencyUtils.formatPrice(minPriceMoneyObj, simplify = false),
                            CurrencyUtils.formatPrice(maxPriceMoneyObj, simplify = false)
                        )
                }

            else -> null
        }
    }

    fun searchDate(
        context: Context,
        searchParameters: SearchParameters?
    ): String? {
        val searchParams = searchParameters ?: return null
        return when {
            // A preset date filter shows its own display name, and explicit start and end dates
            // are not read.
            searchParams.date != null ->
                searchParams.date!!.displayName

            searchParams.startDate != null -> {
                val startCal = searchParams.startDate!!
                val endCal = searchParams.endDate

                // The end is formatted with isEnd = true, which moves it back one second, so an
                // end of midnight on June 2 renders as June 1. If that equals the start text, only
                // the start is shown.
                val startDateFormatted = formatDate(startCal, isEnd = false, useShortMonth = false)
                val endDateFormatted = endCal?.let {
                    formatDate(endCal, isEnd = true, useShortMonth = false)
                }

                when {
                    endCal != null && startDateFormatted != endDateFormatted ->
                        when {
                            // Inside one month and year, the start text is followed only by the
                            // end's day number.
                            startCal[Calendar.YEAR] == endCal[Calendar.YEAR] && startCal[Calendar.MONTH] == endCal[Calendar.MONTH] -> {
                                startDateFormatted + "\u00a0‑\u00a0" + SimpleDateFormat("d", Locale.getDefault()).format(endCal.time)
                            }
                            else -> {
                                startDateFormatted + " ‑\u00a0" + endDateFormatted
                            }
                        }

                    else ->
                        startDateFormatted
                }
            }

            else ->
                context.getString(R.string.destination_date_suggestion_any_time)
        }
    }

    /**
     * Returns the refund policy html in a user readable language.
     */
    @JvmStatic
    fun getRefundPolicy(context: Context, event: DestinationEvent?): Spanned {
        // A null event, a null policy and NOT_DEFINED all give an empty Spanned, so callers never
        // receive null.
        event ?: return SpannedString("")
        return when (event.refundPolicy ?: return SpannedString("")) {
            RefundPolicyType.NOT_DEFINED ->
                SpannedString("")

            RefundPolicyType.NO_REFUNDS ->
                SpannedString(context.getString(R.string.refund_policy_no_refunds))

            else -> {
                // refundValidityDays is used both to pick the plural form and as the format
                // argument, and the resulting resource text is parsed as HTML.
                Html.fromHtml(
                    context.resources.getQuantityString(
                        R.plurals.refund_policy_default_message,
                        event.refundValidityDays,
                        event.refundValidityDays
                    )
                )
            }
        }
    }

    /**
     * LOCALIZED uses userTimezone and REMOTE uses each calendar's own zone. The EXPLICIT variants
     * add the zone name, but only in time.
     */
    enum class TimeStyle {
        LOCALIZED, LOCALIZED_EXPLICIT, REMOTE, REMOTE_EXPLICIT
    }

    /**
     * Formats in the formatter's default timezone, not the calendar's zone, with a comma before
     * the year. Example: "Saturday, June 1" this year, "Saturday, June 1, 2019" for another year.
     */
    fun formatDate(calendar: Calendar, useShortMonth: Boolean, isEnd: Boolean): String {
        val fmt: SimpleDateFormat
        val simpleDateFormatString = if (useShortMonth) "EEE, MMM\u00a0d" else "EEEE, MMMM\u00a0d"
        fmt = SimpleDateFormat(simpleDateFormatString, Locale.getDefault())

        val calYear = beginningOfToday()[Calendar.YEAR]
        if (calendar[Calendar.YEAR] != calYear || calendar[Calendar.YEAR] != calYear) {
            val simpleDateFormatText = if (useShortMonth) "EEE, MMM\u00a0d, yyyy" else "EEEE, MMMM\u00a0d, yyyy"
            fmt.applyPattern(simpleDateFormatText)
        }
        // The one-second shift is applied to a clone, so the caller's calendar is left unchanged.
        val offset = if (isEnd) -1 else 0
        val fmtCalendar = calendar.clone() as Calendar
        fmtCalendar.add(Calendar.SECOND, offset)
        return fmt.format(fmtCalendar.time)
    }

    fun formatDateLikesFragment(calendar: Calendar): String {
        var day: String? = null
        val today = GregorianCalendar.getInstance()
        // The prefix is only considered within the current year, and DAY_OF_YEAR is compared. So a
        // Dec 31 to Jan 1 step gets no tomorrow label, and past days get none either.
        if (today[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            val diff = (calendar[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR]).toLong()
            if (diff == 0L) {
                day = SharedApplication.getContext().getString(R.string.destination_adapter_today)
            } else if (diff == 1L) {
                day = SharedApplication.getContext().getString(R.string.destination_adapter_tomorrow)
            }
        }

        var formattedDate = formatDate(calendar, true, isEnd = false)
        if (day != null) {
            // Example: the today label, then " ∙ ", then "Sat, Sep 1".
            formattedDate = String.format("%s ∙ %s", day, formattedDate)
        }
        return formattedDate
    }

    /**
     * Returns the time at zero hours.
     */
    private fun beginningOfToday(): Calendar {
        // Only the year of this calendar is read, in formatDate.
        val calendar = GregorianCalendar(Locale.getDefault())
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    fun getSearchTitle(
        context: Context, searchParameters: SearchParameters, includeTerm: Boolean
    ): CharSequence {
        val sbTitle = SpannableStringBuilder()
        // The query, if wanted, comes first and gets no separator or bold span. The date, special,
        // tag and price filters follow in that order.
        if (searchParameters.query != null && includeTerm) {
            sbTitle.append(searchParameters.query)
        }
        if (searchParameters.date != null) {
            // The date part is added only when a preset date is set, although searchDate can also
            // format a start and end range.
            addSearchTitleSpan(context, sbTitle, searchDate(context, searchParameters))
        }
        if (searchParameters.special != null) {
            addSearchTitleSpan(context, sbTitle, context.getString(searchParameters.special!!.titleRes))
        }
        if (searchParameters.tag != null) {
            addSearchTitleSpan(context, sbTitle, searchParameters.tag!!.displayName)
        }
        if (searchParameters.price != null) {
            addSearchTitleSpan(context, sbTitle, context.getString(searchParameters.price!!.titleRes))
        }
        return sbTitle
    }

    private fun addSearchTitleSpan(
        context: Context, builder: SpannableStringBuilder, title: String?
    ) {
        // The bullet goes in only when there is earlier text, so the title never starts with a
        // separator.
        if (builder.isNotEmpty()) {
            builder.append(" • ")
        }
        val start = builder.length
        builder.append(title)
        val font = getStyledTypeface(context, R.style.deprecated__heading_xxlarge)
        // The span covers the title alone, not the separator, because start is taken after the
        // bullet is appended.
        builder.setSpan(
            CustomTypeFaceSpan("bold", font), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Creates the string with a format for the time remaining until the event starts.
     *
     * @param event the destination event.
     * @param currentInMills current time to calculate the time difference.
     * @param context application context.
     *
     * @return the string with a format for the time remaining until the event starts.
     * */
    fun getCountDownEvent(event: DestinationEvent, currentInMills: Long, context: Context): String? {
        // Both start and end are required; if either is missing, no countdown is produced.
        val eventEndMillis = event.end?.timeInMillis ?: return null
        val eventStartMillis = event.start?.timeInMillis ?: return null
        // Time until the event starts
        val diffMillis = eventStartMillis - currentInMills
        // seconds until the event starts
        val eventSeconds = diffMillis / 1000
        // minutes until the event starts
        val minutesRemaining = eventSeconds / 60
        // hours until the event starts
        val hoursRemaining = minutesRemaining / 60
        // days until the event starts
        val daysRemaining = hoursRemaining / 24

        // The order of these checks matters: a finished event gives null first. An online event
        // between start and end then gets the live label, and any other event that has started
        // gives null.
        return when {
            (currentInMills > eventEndMillis) -> {
                null // It has finished.
            }
            // Check if the time is between event start and end time.
            eventStartMillis + 1 <= currentInMills && currentInMills < eventEndMillis && event.isOnlineEvent -> {
                context.getString(R.string.in_live)
            }
            (diffMillis < 0) -> {
                null // It has already started.
            }
            // Less than an hour before the event starts.
            hoursRemaining < 1 && minutesRemaining > 0 -> {
                context.resources.getQuantityString(
                    R.plurals.starts_in_minutes,
                    minutesRemaining.toInt(),
                    minutesRemaining,
                    eventSeconds % 60
                )
            }
            // Less than 12 hour before the event starts.
            hoursRemaining < 12 -> {
                context.resources.getQuantityString(
                    R.plurals.starts_in_hours,
                    hoursRemaining.toInt(),
                    hoursRemaining,
                    minutesRemaining % 60
                )
            }
            else ->
                null
        }
    }
}

private const val MIN_IN_MILLIS = (1000 * 60).toLong()

private const val HOUR_IN_MILLIS = (1000 * 60 * 60).toLong()

/**
 * The product is computed in Int before toLong. 86,400,000 fits within Int, so no overflow occurs.
 */
private const val DAY_IN_MILLIS = (1000 * 60 * 60 * 24).toLong()

/**
 * Non-breaking spaces stop a line from wrapping between the joined date parts.
 */
private const val NBSP = "\u00A0"

private const val DATE = "EEE, MMM" + NBSP + "d"

private const val DATE_YEAR = DATE + NBSP + "yyyy"

private const val FULL_DATE = "EEEE, MMMM" + NBSP + "d"

private const val FULL_DATE_YEAR = FULL_DATE + NBSP + "yyyy"

private const val TIME_AMPM = "h:mm a"

private const val TIME_24HS = "HH:mm"

private const val UTC_ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

private const val LONG_DATE = "EEE, MMM" + NBSP + "d, yyyy"

private const val DATE_YEAR_COMMA = DATE + ", yyyy"

private const val FULL_DATE_YEAR_COMMA = FULL_DATE + ", yyyy"

private const val HYPHEN = "‑"

/**
 * One formatter per distinct pattern, shared by every dateFormat call and used only inside that
 * synchronized method. The map grows by one entry for each new pattern and is never cleared.
 */
private val dateFormatCache: MutableMap<String, SimpleDateFormat> = HashMap()
