/*
 * Chooses between a summer and a standard GMT-offset string for one zone id, using the current
 * clock. When both strings match, get returns without checking. Otherwise only
 * America/Ciudad_Juarez and ids starting with Europe get a daylight-saving window check, and any
 * other id gets the standard string.
 */
package com.callevik.android.language.core.time

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

class TimezoneFallback(
    private val id: String,
    private val onSavings: String,
    private val standard: String,
) {
    /**
     * A single offset fills both fields, so get returns it without reading the clock.
     */
    constructor(id: String, time: String) : this(id, time, time)

    fun get(): String {
        return when {
            onSavings == standard -> standard
            isSummerTime() -> onSavings
            else -> standard
        }
    }

    private fun isSummerTime(): Boolean {
        return when {
            id == "America/Ciudad_Juarez" && isAmericanSavingsTime(ZonedDateTime.now()) -> true
            id.startsWith("Europe") && isEuropeanSavingsTime(ZonedDateTime.now()) -> true
            else -> false
        }
    }

    /**
     * The window runs from the second Sunday of March to the first Sunday of November, both at
     * 02:00 in the standard offset of the date's year; it is inclusive and compared by instant.
     */
    private fun isAmericanSavingsTime(dateTime: ZonedDateTime): Boolean {
        return (dateTime.toLocalDate()
            .calculateSecond(Month.MARCH, DayOfWeek.SUNDAY)
            .atTime(2, 0)
            .atZone(ZoneId.of(standard))..dateTime.toLocalDate()
            .withMonth(Month.NOVEMBER.value).with(TemporalAdjusters.firstInMonth(DayOfWeek.SUNDAY))
            .atTime(2, 0)
            .atZone(ZoneId.of(standard)))
            .contains(dateTime.withZoneSameInstant(ZoneId.of(standard)))
    }

    /**
     * The window runs between the last Sundays of March and October at 01:00 UTC this year, so
     * 00:59 UTC on the March Sunday is still outside.
     */
    private fun isEuropeanSavingsTime(dateTime: ZonedDateTime): Boolean {
        return (LocalDate.now()
            .calculateLast(Month.MARCH, DayOfWeek.SUNDAY)
            .atTime(1, 0)
            .atZone(ZoneId.of("UTC"))..LocalDate.now()
            .calculateLast(Month.OCTOBER, DayOfWeek.SUNDAY)
            .atTime(1, 0)
            .atZone(ZoneId.of("UTC")))
            .contains(dateTime.withZoneSameInstant(ZoneId.of(standard)))
    }
}

/** The second [dayOfWeek] of [month] in this date's year. */
private fun LocalDate.calculateSecond(month: Month, dayOfWeek: DayOfWeek): LocalDate =
    withMonth(month.value).with(TemporalAdjusters.dayOfWeekInMonth(2, dayOfWeek))

/** The last [dayOfWeek] of [month] in this date's year. */
private fun LocalDate.calculateLast(month: Month, dayOfWeek: DayOfWeek): LocalDate =
    withMonth(month.value).with(TemporalAdjusters.lastInMonth(dayOfWeek))
