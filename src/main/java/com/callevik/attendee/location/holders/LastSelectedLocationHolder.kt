/*
 * Binds a list row for the user's last chosen location, picking its two text lines by the row's
 * kind and forwarding taps to the row's callback. An adapter creates instances through the
 * companion factory and then calls bindHolder with a LastSelectedLocationRow.
 */
package com.callevik.attendee.location.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.LocationLastSelectedLocationHolderBinding

class LastSelectedLocationHolder(
    val binding: LocationLastSelectedLocationHolderBinding
) : BaseHolder(binding.root) {

    /**
     * The cast is unchecked, so this holder must be given only LastSelectedLocationRow instances;
     * any other row throws ClassCastException.
     */
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as LastSelectedLocationRow).apply {
            // Branches are tested in order, so a row flagged both online and current location
            // shows the online texts. A null location leaves the title empty.
            when {
                isOnline -> {
                    binding.title.text = context.resources.getString(R.string.online_events)
                    binding.subtitle.text = context.resources.getString(R.string.virtual_attendance)
                }
                isCurrentLocation -> {
                    binding.title.text = location?.title
                    binding.subtitle.text = context.resources.getString(R.string.my_current_location)
                }
                else -> {
                    binding.title.text = location?.title
                    binding.subtitle.text = location?.subtitle
                }
            }
            // The listener is replaced on each bind, so a reused view calls the callback of the
            // row it currently shows.
            binding.root.setOnClickListener {
                onClick()
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because the list attaches the item view
         * itself.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            LastSelectedLocationHolder(
                LocationLastSelectedLocationHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
            )
        }
    }
}
