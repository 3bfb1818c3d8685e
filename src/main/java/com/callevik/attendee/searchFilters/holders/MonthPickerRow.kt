/*
 * Row model carrying the heading text MonthPickerHolder displays.
 */
package com.callevik.attendee.searchFilters.holders

import com.callevik.attendee.common.adapters.BaseRow

class MonthPickerRow(
    val title: String,
) : BaseRow(MonthPickerHolder.newInstance)
