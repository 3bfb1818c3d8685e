/*
 * Shows a month heading in the date picker list. The companion factory inflates the month layout
 * without attaching it to the parent, and bindHolder casts the bound row to MonthPickerRow and
 * puts its title into the text view.
 */
package com.callevik.attendee.legacy.searchFilters.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.SearchFilterDatePickerMonthBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class MonthPickerHolder(val binding: SearchFilterDatePickerMonthBinding)
    : BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = SearchFilterDatePickerMonthBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)

            MonthPickerHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as MonthPickerRow
        binding.text.text = row.title
    }
}
