/*
 * Holder for blank spacing rows: the factory inflates the spacing layout without attaching it, so
 * the parent only supplies its layout params.
 */
package com.callevik.attendee.common.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonSpacingHolderBinding

class SpacingHolder(
    val binding: CommonSpacingHolderBinding,
) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            SpacingHolder(
                CommonSpacingHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false,
                ),
            )
        }
    }

    /**
     * Nothing to bind, since a SpacingRow carries no data, and a recycled holder needs no reset.
     */
    override fun bindHolder(baseRow: BaseRow) {
        // no op
    }
}
