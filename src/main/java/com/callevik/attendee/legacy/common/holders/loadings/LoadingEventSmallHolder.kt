/*
 * Binds a small-event loading row. It paints four views with one color and starts an animator on
 * each, passing a staggered number derived from the row's offset. It then rounds the corners of
 * four image views. The companion's newInstance is the inflation lambda that LoadingEventSmallRow
 * hands to BaseRow as its holder factory.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonLoadingEventSmallHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.components.kotlin.roundCorners

class LoadingEventSmallHolder(val binding: CommonLoadingEventSmallHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The unchecked cast throws ClassCastException if a row of any other type is bound to this
        // holder.
        val row = baseRow as LoadingEventSmallRow
        val color = ContextCompat.getColor(context, R.color.ui_200)
        binding.dateMonth.setBackgroundColor(color)
        binding.eventNameView.setBackgroundColor(color)
        binding.eventAddress.setBackgroundColor(color)
        binding.ticketer.setBackgroundColor(color)
        // Each view gets offset * 3 plus 1, 1, 2 or 3, so dateMonth and eventNameView share a
        // value: for offset 2 the four views receive 7, 7, 8 and 9.
        binding.dateMonth.startAnimator(row.offset * 3 + 1, row.backgroundRes)
        binding.eventNameView.startAnimator(row.offset * 3 + 1, row.backgroundRes)
        binding.eventAddress.startAnimator(row.offset * 3 + 2, row.backgroundRes)
        binding.ticketer.startAnimator(row.offset * 3 + 3, row.backgroundRes)
        binding.dateImage.roundCorners()
        binding.nameImage.roundCorners()
        binding.addressImage.roundCorners()
        binding.ticketerImage.roundCorners()
    }

    companion object {
        /**
         * A getter builds a new lambda on each read. It inflates with attachToRoot false, so
         * attaching the view is left to the caller.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                val binding = CommonLoadingEventSmallHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
                LoadingEventSmallHolder(binding)
            }
    }
}
