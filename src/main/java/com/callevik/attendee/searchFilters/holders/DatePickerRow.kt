/*
 * Row model for one day cell: a null date gives a blank cell, and taps report the Calendar to
 * onDateClicked.
 */
package com.callevik.attendee.searchFilters.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.search.SearchParameters
import java.util.Calendar

class DatePickerRow(
    val date: Calendar?,
    val searchParameters: SearchParameters,
    val onDateClicked: (Calendar) -> Unit,
) : BaseRow(DatePickerHolder.newInstance, false)
