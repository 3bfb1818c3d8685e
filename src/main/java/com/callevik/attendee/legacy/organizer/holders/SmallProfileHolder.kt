/*
 * Binds a SmallProfileRow to an inflated organizer-row layout. The companion factory creates the
 * holder, and bindHolder passes the row's profile, category and lifecycle owner to
 * organizerRow.initialize.
 */
package com.callevik.attendee.legacy.organizer.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.databinding.OrganizerSmallProfileHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsLabel

class SmallProfileHolder(val binding: OrganizerSmallProfileHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // An unchecked cast, so any other BaseRow subtype throws ClassCastException here.
        val row = baseRow as SmallProfileRow

        binding.organizerRow.initialize(
            profile = row.profile,
            category = row.category,
            locationOnPage = AnalyticsLabel.FROM_FOLLOW_ORGANIZER_LIST.value,
            lifecycleOwner = row.lifecycleOwner
        )
    }

    companion object {

        /**
         * attachToRoot is false, so the parent only supplies layout params and the view is not
         * added to it.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val inflater = LayoutInflater.from(parent.context)
            val binding = OrganizerSmallProfileHolderBinding.inflate(inflater, parent, false)

            SmallProfileHolder(binding = binding)
        }
    }
}
