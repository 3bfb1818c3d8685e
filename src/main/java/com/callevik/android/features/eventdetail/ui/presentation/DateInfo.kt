/*
 * An event's date is either absent or held as separate date and time strings.
 */
package com.callevik.android.features.eventdetail.ui.presentation

sealed class DateInfo {
    data object NoDate : DateInfo()
    class DateTime(val date: String, val time: String) : DateInfo()
}
