/*
 * Holds an event's date and time as display strings, or marks that there is no date.
 */
package com.callevik.android.features.eventdetail.presentation

sealed class DateInfo {
    class DateTime(
        val date: String,
        val time: String,
    ) : DateInfo()

    object NoDate : DateInfo()
}
