/*
 * Shows the last-chosen location as a clickable title and subtitle, choosing the texts from the
 * row's flags. LastSelectedLocationRow passes the companion factory to its base class, and
 * bindHolder then fills each view that factory creates.
 */
package com.callevik.attendee.legacy.location.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LocationLastSelectedLocationHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class LastSelectedLocationHolder(private val binding: LocationLastSelectedLocationHolderBinding) :
    BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Any row other than LastSelectedLocationRow makes this cast throw ClassCastException.
        val row = baseRow as LastSelectedLocationRow

        // Branches are checked in order, so a row flagged as both online and current location
        // shows the online texts and ignores location.
        when {
            row.isOnline -> {
                binding.title.text = context.resources.getString(R.string.online_events)
                binding.subtitle.text = context.resources.getString(R.string.virtual_attendance)
            }
            row.isCurrentLocation -> {
                // A null location leaves the title blank rather than failing.
                binding.title.text = row.location?.title
                binding.subtitle.text = context.resources.getString(R.string.my_current_location)
            }
            else -> {
                binding.title.text = row.location?.title
                binding.subtitle.text = row.location?.subtitle
            }
        }

        binding.root.setOnClickListener { row.onClick() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            LastSelectedLocationHolder(
                binding = LocationLastSelectedLocationHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
