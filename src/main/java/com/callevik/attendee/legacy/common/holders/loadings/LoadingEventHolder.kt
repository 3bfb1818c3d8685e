/*
 * Shows a placeholder row for an event while real data loads: five grey, round-cornered blocks
 * under a shimmer. A LoadingEventRow carries the shimmer's start offset and background drawable,
 * and its newInstance factory builds this holder when the row's view is created. bindHolder then
 * reads those values back from the row.
 */
package com.callevik.attendee.legacy.common.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonLoadingEventHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.components.kotlin.roundCorners

class LoadingEventHolder(
    private val binding: CommonLoadingEventHolderBinding
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Any BaseRow other than LoadingEventRow throws ClassCastException here, so this holder
        // must only be paired with that row.
        val row = baseRow as LoadingEventRow

        binding.shimmerLayout.startAnimator(row.startOffset, row.backgroundRes)

        val grey200 = ContextCompat.getColor(context, R.color.ui_200)
        binding.apply {
            eventImageView.setBackgroundColor(grey200)
            eventDateView.setBackgroundColor(grey200)
            eventNameView.setBackgroundColor(grey200)
            eventVenueView.setBackgroundColor(grey200)
            eventSomethingView.setBackgroundColor(grey200)

            eventSomethingView.roundCorners()
            eventVenueView.roundCorners()
            eventNameView.roundCorners()
            eventDateView.roundCorners()
            eventImageView.roundCorners()
        }
    }

    companion object {
        /**
         * Each read of the getter returns a new lambda. It inflates without attaching; parent only
         * supplies layout params, and the caller adds the view.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent ->
                val binding = CommonLoadingEventHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                LoadingEventHolder(binding)
            }
    }
}
