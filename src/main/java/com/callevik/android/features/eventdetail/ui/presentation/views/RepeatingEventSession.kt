/*
 * Holds the display strings for one session of a repeating event and builds two labels from them
 * on each read. Every field has a default, so a session can be built by naming only the fields
 * that differ.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

class RepeatingEventSession(
    val year: String = "2024",
    val dayOfWeek: String = "Sunday",
    val monthOfYear: String = "April",
    val dayOfMonth: String = "7",
    val time: String = "12:00pm",
    val soldOut: Boolean = false,
    val showYear: Boolean = false,
    val hideDate: Boolean = false

) {

    val month: String
        get() = if (showYear) {
            "$monthOfYear \u2022 $year"
        } else {
            monthOfYear
        }

    /**
     * With the defaults this reads "Sunday, April 7 • 12:00pm", and hideDate returns an empty
     * string instead.
     */
    val hierarchyDate: String
        get() = if (!hideDate) {
            "$dayOfWeek, $monthOfYear $dayOfMonth \u2022 $time"
        } else {
            ""
        }
}
