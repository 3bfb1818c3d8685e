/*
 * Holder for a blank spacing row. The layout alone supplies the gap, so binding sets nothing and
 * never casts the row.
 */
package com.callevik.attendee.adapters.holders.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SpacingRowBinding

class SpacingHolder(val binding: SpacingRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Nothing to do here
    }

    companion object {
        /**
         * Inflates without attaching to the parent and leaves attachment to the caller.
         */
        val newInstance = { parent: ViewGroup ->
            val binding = SpacingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SpacingHolder(binding)
        }
    }
}
