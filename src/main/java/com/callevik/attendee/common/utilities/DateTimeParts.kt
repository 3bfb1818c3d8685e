/*
 * Names the separate date and time pieces, including start and end hour.
 */
package com.callevik.attendee.common.utilities

enum class DateTimeParts {
    START_HOUR,
    END_HOUR,
    DAY_NAME,
    DAY_NUMBER,
    MONTH,
    YEAR,
}
