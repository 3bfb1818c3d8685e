/*
 * Draws a placeholder event card while real content loads. The row's start offset and background
 * resource start the animator on the whole shimmer layout. Then every placeholder block gets the
 * same ui_200 fill and rounded corners.
 */
package com.callevik.attendee.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonLoadingEventHolderBinding
import com.callevik.components.kotlin.roundCorners

class LoadingEventHolder(val binding: CommonLoadingEventHolderBinding): BaseHolder(binding.root) {

    companion object {
        /**
         * Factory handed to BaseRow; it inflates with attachToParent false, so the parent only
         * supplies context and layout params.
         */
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            CommonLoadingEventHolderBinding.inflate(LayoutInflater.from(it.context), it, false).let {
                LoadingEventHolder(it)
            }
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Binding this holder to any row other than LoadingEventRow throws ClassCastException.
        val row = baseRow as LoadingEventRow
        binding.shimmerLayout.startAnimator(row.startOffset, row.backgroundRes)

        // The color is resolved from the holder's context on each bind, so it follows that
        // context's theme.
        val color = ContextCompat.getColor(context, R.color.ui_200)
        binding.eventImageView.setBackgroundColor(color)
        binding.eventDateView.setBackgroundColor(color)
        binding.eventNameView.setBackgroundColor(color)
        binding.eventVenueView.setBackgroundColor(color)
        binding.eventSomethingView.setBackgroundColor(color)

        binding.eventSomethingView.roundCorners()
        binding.eventVenueView.roundCorners()
        binding.eventNameView.roundCorners()
        binding.eventDateView.roundCorners()
        binding.eventImageView.roundCorners()
    }
}
