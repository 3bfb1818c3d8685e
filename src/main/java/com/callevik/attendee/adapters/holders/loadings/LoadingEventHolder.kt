/*
 * Binds a placeholder event row by passing the row's start offset and background resource to the
 * shimmer layout's animator, then giving five placeholder views the shared ui_200 color and
 * rounded corners. The companion factory inflates the binding, and LoadingEventRow passes that
 * factory to BaseRow so the matching holder can be built for it.
 */
package com.callevik.attendee.adapters.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.LoadingEventRowBinding
import com.callevik.components.kotlin.roundCorners

class LoadingEventHolder(val binding: LoadingEventRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast requires a LoadingEventRow, and any other row type throws ClassCastException.
        with((baseRow as LoadingEventRow)) {
            binding.shimmerLayout.startAnimator(startOffset, backgroundRes)
            // Resolved once per bind and reused for all five views.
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

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = LoadingEventRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingEventHolder(binding)
        }
    }
}
