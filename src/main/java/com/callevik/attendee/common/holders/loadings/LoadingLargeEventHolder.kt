/*
 * Draws a large placeholder event card as a single image block, filled with ui_200, animated and
 * rounded.
 */
package com.callevik.attendee.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonLoadingEventLargeCardHolderBinding
import com.callevik.components.kotlin.roundCorners

class LoadingLargeEventHolder(val binding: CommonLoadingEventLargeCardHolderBinding): BaseHolder(binding.root) {

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            CommonLoadingEventLargeCardHolderBinding.inflate(LayoutInflater.from(it.context), it, false).let {
                LoadingLargeEventHolder(it)
            }
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Binding to any row other than LoadingLargeEventRow throws ClassCastException.
        val row = baseRow as LoadingLargeEventRow

        val color = ContextCompat.getColor(context, R.color.ui_200)
        binding.image.setBackgroundColor(color)

        // The start value is offset*3: offset 0 gives 0 and offset 2 gives 6, stepping by three
        // per row as in the small holder.
        binding.image.startAnimator(row.offset * 3, row.backgroundRes)
        binding.image.roundCorners()
    }
}
