/*
 * Binds a row by passing everything to an organizer row view: the row's profile, its category, a
 * fixed follow-list source label and the row's lifecycle owner. The row must be a SmallProfileRow,
 * or the cast fails.
 */
package com.callevik.attendee.organizer.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.OrganizerSmallProfileHolderBinding
import com.callevik.common.analytics.GALabel

class SmallProfileHolder(val binding: OrganizerSmallProfileHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val smallProfileRow = baseRow as SmallProfileRow

        // The lifecycle owner comes from the row, not from casting the holder's context as
        // MiniProfileHolder does.
        binding.organizerRow.initialize(smallProfileRow.profile, smallProfileRow.category, GALabel.FROM_FOLLOW_ORGANIZER_LIST.value, smallProfileRow.lifecycleOwner)
    }

    companion object {
        /**
         * Factory used to create this holder; it inflates against the parent without attaching.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            SmallProfileHolder(
                OrganizerSmallProfileHolderBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }
    }
}
