/*
 * Shows a CommunicationBannerRow as a tappable card. CommunicationBannerRow passes newInstance to
 * BaseRow, so the adapter builds this holder from the parent ViewGroup and then calls bindHolder
 * with that row.
 */
package com.callevik.attendee.common.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonCommunicationBannerHolderBinding

class CommunicationBannerHolder internal constructor(val binding: CommonCommunicationBannerHolderBinding) :
    BaseHolder(
        binding.root
    ) {
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as com.callevik.attendee.common.holders.CommunicationBannerRow).apply {
            binding.message.text = text
            // The listener is replaced on every bind, so a recycled card calls only the current
            // row's onClick. A null onClick leaves taps doing nothing.
            binding.cardBanner.setOnClickListener { onClick?.invoke() }
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            CommunicationBannerHolder(
                CommonCommunicationBannerHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
            )
        }
    }
}
