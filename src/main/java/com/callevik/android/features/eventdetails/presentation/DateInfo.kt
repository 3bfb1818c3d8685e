package com.callevik.android.features.eventdetails.presentation

/**
 * Represents information about the start date and time of an event.
 */
sealed class DateInfo {
    /**
     * Used when the event has no start date, so the screen has no date or time to show.
     */
    object NoDate : DateInfo()
    class DateTime(val date: String, val time: String) : DateInfo()
}
