/*
 * Converts between Date, Calendar, String and Long for display and transport. ISO 8601 text goes
 * through DateFormatUtils.UTC_FORMAT, and display strings come from formatters picked by whether
 * the year differs from DateFormatUtils.THIS_YEAR and by the Context's 12/24-hour setting.
 * Calendar-based formatters use the Calendar's own zone. floorToRoundedMinute edits and returns
 * its receiver rather than a new Calendar.
 */
package com.callevik.common.utilities

import android.content.Context
import com.callevik.common.utilities.DateFormatUtils.DateFormatPart
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val FORMAT_DATE_ONLY = "EEE, MMM d"
private const val FORMAT_DATE_YEAR = "EEE, MMM d yyyy"
private const val FORMAT_TIME_12 = " h:mm h:mm a"
private const val FORMAT_TIME_24 = " h:mm kk:mm"

fun Date.toIso8601(): String {
    return DateFormatUtils.UTC_FORMAT.format(this)
}

fun Date.toCalendar(timeZone: TimeZone = TimeZone.getDefault(), locale: Locale = Locale.getDefault()): Calendar {
    val cal = Calendar.getInstance(timeZone, locale)
    cal.time = this
    return cal
}

@Throws(ParseException::class)
fun String.parseIso8601(): Date = DateFormatUtils.UTC_FORMAT.parse(this)

fun String.parseLocalTime(): Date = DateFormatUtils.LOCAL_FORMAT.parse(this)

fun Calendar.getDateFormatPart(context: Context, dateFormatPart: DateFormatPart): String {
    // The year comes from this Calendar's field. Only a year other than DateFormatUtils.THIS_YEAR
    // makes MAYBE_YEAR print yyyy; otherwise its pattern is empty and so is the result.
    val showYear = this[Calendar.YEAR] != DateFormatUtils.THIS_YEAR

    val format = when (dateFormatPart) {
        DateFormatPart.DATE -> "d"
        DateFormatPart.MONTH -> "MMM"
        DateFormatPart.MONTH_DATE -> "MMM d"
        DateFormatPart.WEEK -> "w"
        DateFormatPart.MAYBE_YEAR -> if (showYear) "yyyy" else ""
        // The kk pattern prints hours 1 to 24 and h prints 1 to 12, so 00:05 gives "24:05" in
        // 24-hour mode and "12:05" otherwise. HOUR keeps 00 as literal minutes.
        DateFormatPart.TIME -> if (DateFormatUtils.is24HrsFormat(context)) "kk:mm" else "h:mm"
        DateFormatPart.TIME_WITH_AMPM -> if (DateFormatUtils.is24HrsFormat(context)) "kk:mm" else "h:mm a"
        DateFormatPart.AMPM -> if (DateFormatUtils.is24HrsFormat(context)) "" else "a"
        DateFormatPart.HOUR -> if (DateFormatUtils.is24HrsFormat(context)) "kk:00" else "h a"
    }
    val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
    // The formatter uses the zone of this Calendar.
    simpleDateFormat.timeZone = this.timeZone
    return simpleDateFormat.format(this.time)
}

fun Calendar.formatDatetime(context: Context, forceShowYear: Boolean = false): String {
    // The year is read through Date.getYear in the Calendar's zone. forceShowYear adds it even for
    // the current year.
    val showYear = forceShowYear || time.getYear(timeZone) != DateFormatUtils.THIS_YEAR
    return DateFormatUtils.getDateFormat(showYear, true, DateFormatUtils.is24HrsFormat(context), timeZone).format(time)
}

fun Calendar.formatDate(forceShowYear: Boolean = false): String {
    val showYear = forceShowYear || time.getYear(timeZone) != DateFormatUtils.THIS_YEAR
    return DateFormatUtils.getDateFormat(showYear, false, false, timeZone).format(time)
}

fun Calendar.formatTime(context: Context): String {
    return DateFormatUtils.getTimeFormat(DateFormatUtils.is24HrsFormat(context), timeZone).format(time)
}

/**
 * Rounds down within the hour and leaves the seconds untouched. At minute 47 with factor 15, 47 %
 * 15 = 2, so the minute becomes 45. A factor of 0 throws ArithmeticException.
 */
fun Calendar.floorToRoundedMinute(minutesFactor: Int): Calendar {
    // Figure out how many minutes over the interval we are.
    val minToRound = this[Calendar.MINUTE] % minutesFactor
    // Subtract that amount from the minute.
    this.set(Calendar.MINUTE, this[Calendar.MINUTE] - minToRound)
    return this
}

/**
 * The year follows the given zone. An instant half an hour before New Year in UTC already counts
 * as the next year in a zone two hours ahead.
 */
fun Date.getYear(timeZone: TimeZone): Int {
    val cal = Calendar.getInstance(timeZone)
    cal.time = this
    return cal.get(Calendar.YEAR)
}

/**
 * Gives the full weekday name in the default locale, and the CharSequence result passes through
 * trimNotNul.
 */
fun Calendar.dayOfWeekI18n(): String {
    return trimNotNul(
        android.text.format.DateFormat.format("EEEE", this)
    )
}

/**
 * Minutes are not wrapped at 60. 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, so "2:05",
 * and 3725000 ms gives "62:05".
 */
fun Long.formatTimeMillisAsMinuteSecond(): String {
    val minutes = this / (1000 * 60)
    val rawSeconds = this / 1000
    val seconds = rawSeconds % 60
    val formattedSeconds = String.format("%02d", seconds)
    return "${minutes}:${formattedSeconds}"
}
