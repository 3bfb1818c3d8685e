/*
 * Binds a SmallCommunicationBannerRow. Taps on the root run the row's onClick, and the text view
 * is set only when the row's text is non-null.
 */
package com.callevik.attendee.common.holders

import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonCommunicationSmallBannerBinding

class SmallCommunicationBannerHolder(val binding: CommonCommunicationSmallBannerBinding) :
    BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        baseRow as SmallCommunicationBannerRow
        binding.root.setOnClickListener {
            (baseRow as SmallCommunicationBannerRow).onClick?.invoke()
        }
        // When text is null, the view keeps whatever text it already shows.
        baseRow.text?.let {
            binding.text.text = it
        }
    }
}
