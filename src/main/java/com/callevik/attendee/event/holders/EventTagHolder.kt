/*
 * Renders one tag item: the holder shows the row's tag name and sends taps on the whole item to
 * the row's callback. EventTagRow supplies newInstance so that a holder of this type is created
 * for it.
 */
package com.callevik.attendee.event.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.EventTagHolderBinding

class EventTagHolder(val binding: EventTagHolderBinding): BaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            EventTagHolder(EventTagHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
        }
    }

    /**
     * Assumes the row is an EventTagRow; any other row type throws ClassCastException at the cast.
     */
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as EventTagRow).run {
            binding.tagName.text = tagName
            binding.root.setOnClickListener {
                onClick()
            }
        }
    }
}
