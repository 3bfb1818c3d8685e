/*
 * Holds date-picker state: a required start date, an optional end date, and which calendar is
 * visible.
 */
package com.callevik.android.features.search.presentation.model.state

import java.time.ZonedDateTime

data class DateSelectionContent(
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime?,
    val startDateCalendarVisible: Boolean,
    val endDateCalendarVisible: Boolean
)
