/*
 * Events from the date range screen: tapping the start or end field, picking either date, going
 * back, or applying the range.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.shared.presentation.Event
import java.time.ZonedDateTime

sealed class DateSelectionEvent : Event {
    object StartDateClicked : DateSelectionEvent()
    object EndDateClicked : DateSelectionEvent()
    /**
     * Picked dates are ZonedDateTime values, so each carries its time zone.
     */
    class StartDateSelected(val startDate: ZonedDateTime) : DateSelectionEvent()
    class EndDateSelected(val endDate: ZonedDateTime) : DateSelectionEvent()
    object BackButtonClicked : DateSelectionEvent()
    object ApplyDateRangeClicked : DateSelectionEvent()
}
