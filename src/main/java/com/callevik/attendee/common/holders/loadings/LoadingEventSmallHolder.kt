/*
 * Draws a compact placeholder event row with four blocks. Each block gets the ui_200 fill and runs
 * its own animator. Start values come from the row's offset, so each row gets its own band of
 * three values.
 */
package com.callevik.attendee.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonLoadingEventSmallHolderBinding
import com.callevik.components.kotlin.roundCorners

class LoadingEventSmallHolder(val binding: CommonLoadingEventSmallHolderBinding): BaseHolder(binding.root) {

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            CommonLoadingEventSmallHolderBinding.inflate(LayoutInflater.from(it.context), it, false).let {
                LoadingEventSmallHolder(it)
            }
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Binding to any row other than LoadingEventSmallRow throws ClassCastException.
        val row = baseRow as LoadingEventSmallRow

        val color = ContextCompat.getColor(context, R.color.ui_200)
        binding.dateMonth.setBackgroundColor(color)
        binding.eventNameView.setBackgroundColor(color)
        binding.eventAddress.setBackgroundColor(color)
        binding.ticketer.setBackgroundColor(color)

        // Start values are offset*3 plus 1, 1, 2 and 3. For offset 2, date and name get 7, address
        // 8 and ticketer 9; offset 3 starts at 10.
        binding.dateMonth.startAnimator(row.offset * 3 + 1, row.backgroundRes)
        binding.eventNameView.startAnimator(row.offset * 3 + 1, row.backgroundRes)
        binding.eventAddress.startAnimator(row.offset * 3 + 2, row.backgroundRes)
        binding.ticketer.startAnimator(row.offset * 3 + 3, row.backgroundRes)

        // Corner rounding goes to the image views, not to the four views colored above.
        binding.dateImage.roundCorners()
        binding.nameImage.roundCorners()
        binding.addressImage.roundCorners()
        binding.ticketerImage.roundCorners()
    }
}
