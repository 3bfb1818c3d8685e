/*
 * Shows a LocationHeaderRow's title as a section header and sets no click listener. The companion
 * factory builds the holder from the header layout.
 */
package com.callevik.attendee.legacy.location.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.LocationHeaderHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class SectionHeaderHolder(private val binding: LocationHeaderHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as LocationHeaderRow
        binding.title.text = row.title
    }

    companion object {
        /**
         * Inflates with attachToRoot set to false, so the parent supplies only layout params and
         * the view stays unattached until the list adds it.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            SectionHeaderHolder(
                binding = LocationHeaderHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
