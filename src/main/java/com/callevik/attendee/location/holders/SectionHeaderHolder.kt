/*
 * Shows a section title for a LocationHeaderRow. The companion factory inflates the layout without
 * attaching it to the parent and returns the holder typed as BaseHolder.
 */
package com.callevik.attendee.location.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.LocationHeaderHolderBinding

internal class SectionHeaderHolder(val binding: LocationHeaderHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Binding any other row type here throws a ClassCastException.
        val row = baseRow as LocationHeaderRow

        binding.title.text = row.title
    }

    companion object {
        /**
         * Passing false to inflate leaves attaching the view to the RecyclerView.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = LocationHeaderHolderBinding
                .inflate(LayoutInflater.from(it.context), it, false)

            SectionHeaderHolder(binding)
        }
    }
}
