/*
 * Renders a StateRow by passing its six fields, in order, to the layout's state view through
 * setViews.
 */
package com.callevik.attendee.adapters.holders.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.FeedStateRowBinding

class StateHolder(val binding: FeedStateRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The argument order must match setViews' parameters: state, image, title, subtitle,
        // action, then listener.
        val row = baseRow as StateRow
        binding.stateLayout.setViews(
            row.state,
            row.image,
            row.title,
            row.subtitle,
            row.action,
            row.listener
        )
    }

    companion object {
        val newInstance = { parent: ViewGroup ->
            val binding = FeedStateRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            StateHolder(binding)
        }
    }
}
