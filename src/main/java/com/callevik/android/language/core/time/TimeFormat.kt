package com.callevik.android.language.core.time

/**
 * Represents the time format (eg. combined with [ReadableDateFormat] to determine how whole date and time are represented)
 *
 * @property time e.g. `h:mm a`
 * @property withTimezone e.g. `h:mm a z`
 */
class TimeFormat(
    val oclock: String,
    val time: String,
    val withTimezone: String,
    val oclockWithTimezone: String
)
