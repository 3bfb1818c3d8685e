/*
 * Pairs a calendar date with an optional time of day; a null time marks a date-only value.
 */
package com.callevik.android.language.core.time

import java.time.LocalDate
import java.time.LocalTime

data class LocalDateOrDateTime(val date: LocalDate, val time: LocalTime?)
