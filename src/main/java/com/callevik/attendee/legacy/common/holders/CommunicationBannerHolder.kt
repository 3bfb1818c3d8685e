/*
 * Recycler holder for a communication banner. bindHolder casts the row to CommunicationBannerRow,
 * so it must only be bound to such rows or the cast throws. It then shows the row's text and
 * forwards card taps to the row's optional callback. The companion factory inflates the layout
 * without attaching it to the parent, leaving that to the recycler.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.CommonCommunicationBannerHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class CommunicationBannerHolder(val binding: CommonCommunicationBannerHolderBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as CommunicationBannerRow
        binding.message.text = row.text
        // The listener is set even when onClick is null, and a tap then does nothing.
        binding.cardBanner.setOnClickListener { row.onClick?.invoke() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            CommonCommunicationBannerHolderBinding
                .inflate(LayoutInflater.from(it.context), it, false)
                .run { CommunicationBannerHolder(this) }
        }
    }
}
