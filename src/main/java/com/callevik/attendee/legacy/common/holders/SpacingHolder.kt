/*
 * Supplies the view holder for a blank spacer row. The companion factory inflates the spacing
 * layout into its binding and wraps it in a SpacingHolder, and SpacingRow hands that factory to
 * BaseRow.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.CommonSpacingHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class SpacingHolder(val binding: CommonSpacingHolderBinding) : BaseHolder(binding.root) {
    // A spacer has no row data to bind.
    override fun bindHolder(baseRow: BaseRow) {
    }

    companion object {
        /**
         * Passing false for attachToRoot uses the parent only for layout params and leaves adding
         * the view to the caller.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            CommonSpacingHolderBinding.inflate(LayoutInflater.from(it.context), it, false).run {
                SpacingHolder(this)
            }
        }
    }
}
