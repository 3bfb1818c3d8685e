/*
 * Binds a list row that shows no row data and only forwards taps on its whole view to a
 * LocationOnlineRow's callback. The companion factory inflates the layout against the parent
 * without attaching it.
 */
package com.callevik.attendee.adapters.holders.location

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SearchLocationOnlineEventsRowBinding

/**
 * A [BaseHolder] for [SearchLocationOnlineEventsRowBinding]
 */
class LocationOnlineHolder(val binding: SearchLocationOnlineEventsRowBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException for any other row type.
        val row = baseRow as LocationOnlineRow

        // Replaced on every bind, so a reused view invokes only the latest row's callback.
        binding.root.setOnClickListener {
            row.onClick()
        }
    }

    companion object {
        /**
         * Create a new instance of the [LocationOnlineHolder]
         */
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            val binding = SearchLocationOnlineEventsRowBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            LocationOnlineHolder(binding)
        }
    }
}
