/*
 * Row model carrying an optional date, search parameters and a date-click callback, rendered
 * through DatePickerHolder's factory.
 */
package com.callevik.attendee.adapters.holders.common

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.search.SearchParameters
import java.util.Calendar

class DatePickerRow(
    val date: Calendar?,
    val searchParameters: SearchParameters,
    val onDateClicked: (date: Calendar) -> Unit
) : BaseRow(DatePickerHolder.newInstance, false)
