/*
 * Draws a placeholder profile row. The row's start offset and background resource start one
 * animator on the whole shimmer layout. Then the image, date and name blocks get the ui_200 fill
 * and rounded corners.
 */
package com.callevik.attendee.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonLoadingProfileHolderBinding
import com.callevik.components.kotlin.roundCorners

class LoadingProfileHolder(val binding: CommonLoadingProfileHolderBinding): BaseHolder(binding.root) {

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            CommonLoadingProfileHolderBinding.inflate(LayoutInflater.from(it.context), it, false).let {
                LoadingProfileHolder(it)
            }
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Binding to any row other than LoadingProfileRow throws ClassCastException.
        val row = baseRow as LoadingProfileRow

        // The animator runs on the enclosing shimmer layout, so all three blocks share one start
        // offset instead of being staggered.
        binding.shimmerLayout.startAnimator(row.startOffset, row.backgroundRes)

        val color = ContextCompat.getColor(context, R.color.ui_200)
        binding.eventImageView.setBackgroundColor(color)
        binding.eventDateView.setBackgroundColor(color)
        binding.eventNameView.setBackgroundColor(color)

        binding.eventImageView.roundCorners()
        binding.eventDateView.roundCorners()
        binding.eventNameView.roundCorners()
    }
}
