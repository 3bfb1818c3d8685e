/*
 * Displays a promoted banner's title and subtitle in a feed row and sends taps on the whole card
 * to the row's callback, with the companion factory building the view that BannerEventRow passes
 * to BaseRow.
 */
package com.callevik.attendee.feed.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.FeedBannerEventHolderBinding

class BannerEventHolder(val binding: FeedBannerEventHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if the adapter pairs this holder with any row other than BannerEventRow.
        val row = baseRow as BannerEventRow
        binding.title.text = row.bannerEvent.string.title
        binding.subtitle.text = row.bannerEvent.string.subtitle

        // Set again on every bind, so a reused view calls the callback of the row it now shows.
        binding.root.setOnClickListener {
            row.onClick.invoke()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { viewGroup: ViewGroup ->
                val binding = FeedBannerEventHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                BannerEventHolder(binding)
            }
    }
}
