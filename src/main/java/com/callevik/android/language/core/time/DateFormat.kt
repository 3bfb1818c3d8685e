package com.callevik.android.language.core.time

/**
 * Determines how the Date will be formatted when used with the Time formatters.
 *
 * This formatter only applies to the [Valid.formatDateTime] formatter
 */
enum class DateFormat {
    SHORT,
    LONG,
}
