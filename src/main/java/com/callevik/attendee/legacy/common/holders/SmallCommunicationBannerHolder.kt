/*
 * Fills the small banner layout from a SmallCommunicationBannerRow and sends clicks anywhere on
 * its root to the row's callback.
 */
package com.callevik.attendee.legacy.common.holders

import com.callevik.attendee.databinding.CommonCommunicationSmallBannerBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class SmallCommunicationBannerHolder(
    private val binding: CommonCommunicationSmallBannerBinding
) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException if any other row type is bound here.
        val row = baseRow as SmallCommunicationBannerRow
        binding.root.setOnClickListener {
            row.onClick?.invoke()
        }
        // A null text leaves the view's current text unchanged.
        row.text?.let { binding.text.text = it }
    }
}
