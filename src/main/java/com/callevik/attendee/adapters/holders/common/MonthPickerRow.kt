/*
 * Row model holding one month title, displayed by MonthPickerHolder.
 */
package com.callevik.attendee.adapters.holders.common

import com.callevik.attendee.adapters.BaseRow

class MonthPickerRow(
    val title: String
) : BaseRow(MonthPickerHolder.newInstance)
