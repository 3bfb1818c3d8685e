/*
 * Row carrying only a month title, shown by MonthPickerHolder.
 */
package com.callevik.attendee.legacy.searchFilters.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class MonthPickerRow(val title: String) : BaseRow(
    MonthPickerHolder.newInstance
)
