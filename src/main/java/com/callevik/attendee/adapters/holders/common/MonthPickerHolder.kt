/*
 * Shows a MonthPickerRow's title in the inflated month layout. The companion factory inflates
 * without attaching to the parent and leaves attachment to the caller.
 */
package com.callevik.attendee.adapters.holders.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.DestinationDatePickerMonthBinding

class MonthPickerHolder(
    val binding: DestinationDatePickerMonthBinding
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if another row type reaches this holder.
        val row = baseRow as MonthPickerRow

        binding.text.text = row.title
    }

    companion object {
        val newInstance = { parent: ViewGroup ->
            val binding = DestinationDatePickerMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MonthPickerHolder(binding)
        }
    }
}
