/*
 * Recycler view holder that shows one tag name and forwards taps to the row's callback.
 * newInstance inflates the layout without attaching it to the parent, leaving that to the
 * recycler.
 */
package com.callevik.attendee.legacy.event.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.databinding.EventTagHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class EventTagHolder(val binding: EventTagHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Binding any other row type here throws ClassCastException.
        val row = baseRow as EventTagRow
        binding.tagName.text = row.tagName
        binding.root.setOnClickListener { row.onClick() }
    }

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            EventTagHolder(EventTagHolderBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}
