package com.callevik.android.language.core.time

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The calendar, in the given zone and locale (the device's by default), that holds this date.
 */
fun Date.toCalendar(timeZone: TimeZone = TimeZone.getDefault(), locale: Locale = Locale.getDefault()): Calendar {
    val calendar = Calendar.getInstance(timeZone, locale)
    calendar.time = this
    return calendar
}
