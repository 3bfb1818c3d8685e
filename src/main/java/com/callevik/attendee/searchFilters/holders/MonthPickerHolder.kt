/*
 * Shows a month heading in the picker list by copying MonthPickerRow's title into the layout's
 * text view. The companion factory inflates the layout without attaching it to the parent, and
 * BaseRow uses that factory to create holders.
 */
package com.callevik.attendee.searchFilters.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.SearchFilterDatePickerMonthBinding

class MonthPickerHolder(val binding: SearchFilterDatePickerMonthBinding) : BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding = SearchFilterDatePickerMonthBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MonthPickerHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val monthRow = baseRow as MonthPickerRow
        binding.text.text = monthRow.title
    }
}
