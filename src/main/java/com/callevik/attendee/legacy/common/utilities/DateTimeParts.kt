/*
 * Lists six date-time parts: start hour, end hour, day name, day number, month and year.
 */
package com.callevik.attendee.legacy.common.utilities

enum class DateTimeParts { START_HOUR, END_HOUR, DAY_NAME, DAY_NUMBER, MONTH, YEAR }
