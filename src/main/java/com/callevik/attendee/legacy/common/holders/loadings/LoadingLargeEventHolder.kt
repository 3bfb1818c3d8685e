/*
 * Binds a large-event loading row. A single image view gets a fixed color, an animator started
 * with a value derived from the row offset, and rounded corners. newInstance gives
 * LoadingLargeEventRow the factory that inflates this holder's layout.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonLoadingEventLargeCardHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.components.kotlin.roundCorners

class LoadingLargeEventHolder(val binding: CommonLoadingEventLargeCardHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as LoadingLargeEventRow
        val color = ContextCompat.getColor(context, R.color.ui_200)
        binding.image.setBackgroundColor(color)
        // Uses offset * 3 with nothing added, so offset 2 yields 6, whereas the small holder's
        // values start at offset * 3 + 1.
        binding.image.startAnimator(row.offset * 3, row.backgroundRes)
        binding.image.roundCorners()
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                val binding = CommonLoadingEventLargeCardHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
                LoadingLargeEventHolder(binding)
            }
    }
}
