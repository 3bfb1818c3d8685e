package com.callevik.android.ui.time

import java.time.ZonedDateTime

/**
 * Formats date ranges text for Search Experience.
 *
 * The main API is [formatSearchDateRange] that takes care of the logic of formatting a date range,
 * based on the [ZonedDateTime] objects provided:
 * - if only start is provided: e.g. Jan 02, 2023
 * - if start and end have the same day, month, and year: e.g. Jan 02, 2023
 * - if start and end have the same month and year: e.g. Jan 02 - 10, 2023
 * - if start and end have only the same year: e.g. Jan 02 - Feb 10, 2023
 * - for any other combination: e.g. Jan 02, 2023 - Feb 10, 2024
 */
class SearchDateFormatter(private val ebDateTimeFormatter: EBDateTimeFormatter) {

    /**
     * Fields are compared as given, without zone conversion, so start and end should share a zone.
     */
    fun formatSearchDateRange(
        start: ZonedDateTime,
        end: ZonedDateTime?
    ): String = if (end != null) {
        when {
            // Comparing year and month together keeps the same day number in different months from
            // collapsing into one date.
            start.year == end.year && start.month == end.month ->
                if (start.dayOfMonth == end.dayOfMonth) {
                    // Same calendar day, so the range prints as a single date, as when end is
                    // null.
                    ebDateTimeFormatter.formatDate(start, "MMM dd, yyyy")
                } else {
                    // Month and year are written once: Jan 02 and Jan 10, 2023 give "Jan 02 - 10,
                    // 2023".
                    ebDateTimeFormatter.formatDate(start, "MMM dd") + " - " +
                        ebDateTimeFormatter.formatDate(end, "dd, yyyy")
                }

            // Only the year matches, so both months show but the year appears only after end.
            start.year == end.year ->
                ebDateTimeFormatter.formatDate(start, "MMM dd") + " - " +
                    ebDateTimeFormatter.formatDate(end, "MMM dd, yyyy")

            else ->
                ebDateTimeFormatter.formatDate(start, "MMM dd, yyyy") + " - " +
                    ebDateTimeFormatter.formatDate(end, "MMM dd, yyyy")
        }
    } else {
        // With no end, only the start date is shown in the full format.
        ebDateTimeFormatter.formatDate(start, "MMM dd, yyyy")
    }
}
