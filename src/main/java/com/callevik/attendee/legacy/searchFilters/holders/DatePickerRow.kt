/*
 * Row model for one calendar day cell, drawn by DatePickerHolder; a null date gives a blank cell,
 * and clicks pass the date to onDateClicked.
 */
package com.callevik.attendee.legacy.searchFilters.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.search.SearchParameters
import java.util.Calendar

class DatePickerRow(val date: Calendar?,
                    val searchParameters: SearchParameters,
                    val onDateClicked: (Calendar) -> Unit)
    : BaseRow(DatePickerHolder.newInstance, false)
