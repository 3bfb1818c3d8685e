/*
 * Binds a BannerEventRow by filling the title and subtitle from its BannerString and routing taps
 * on the row root to the row's onClick. The companion factory inflates the banner layout without
 * attaching it to the parent. BannerEventRow hands that factory to BaseRow.
 */
package com.callevik.attendee.adapters.holders.event

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.FeedBannerEventRowBinding

class BannerEventHolder(
        val binding: FeedBannerEventRowBinding
) : BaseHolder(binding.root) {
    /**
     * Only the strings and the callback are read here. The row's image is not used by this bind.
     */
    override fun bindHolder(baseRow: BaseRow) {
        val bannerEventRow = baseRow as BannerEventRow
        binding.title.text = bannerEventRow.bannerEvent.string.title
        binding.subtitle.text = bannerEventRow.bannerEvent.string.subtitle
        binding.root.setOnClickListener { bannerEventRow.onClick() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            BannerEventHolder(
                    FeedBannerEventRowBinding.inflate(LayoutInflater.from(it.context), it,
                            false))
        }
    }
}
