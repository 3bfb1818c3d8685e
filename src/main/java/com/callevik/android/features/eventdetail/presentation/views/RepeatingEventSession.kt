/*
 * Display model for one session, made of preset string date parts and two flags; both labels are
 * rebuilt from these on every read.
 */
package com.callevik.android.features.eventdetail.presentation.views

internal class RepeatingEventSession(
    val year: String = "2024",
    val dayOfWeek: String = "Sunday",
    val monthOfYear: String = "April",
    val dayOfMonth: String = "7",
    val time: String = "12:00pm",
    val soldOut: Boolean = false,
    val showYear: Boolean = false,
) {
    val month: String
        get() = if (showYear) {
            "$monthOfYear • $year"
        } else {
            monthOfYear
        }
    /**
     * With all defaults this reads "Sunday, April 7 • 12:00pm"; the year never appears here,
     * whatever showYear is.
     */
    val hierarchyDate: String
        get() = "$dayOfWeek, $monthOfYear $dayOfMonth • $time"
}
