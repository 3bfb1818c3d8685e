/*
 * Binds a profile placeholder row. The shimmer layout's animator starts at the row's offset with
 * its background resource, and three placeholder views get the ui_200 color and rounded corners.
 * LoadingProfileRow passes the companion factory to BaseRow.
 */
package com.callevik.attendee.adapters.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.LoadingProfileRowBinding
import com.callevik.components.kotlin.roundCorners

class LoadingProfileHolder(val binding: LoadingProfileRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException unless the row is a LoadingProfileRow.
        with((baseRow as LoadingProfileRow)) {
            // startOffset is already a Long, so unlike the indexed rows it is passed without
            // scaling, and LoadingProfileRow defaults it to 0.
            binding.shimmerLayout.startAnimator(startOffset, backgroundRes)
            val color = ContextCompat.getColor(context, R.color.ui_200)
            binding.eventImageView.setBackgroundColor(color)
            binding.eventDateView.setBackgroundColor(color)
            binding.eventNameView.setBackgroundColor(color)
            binding.eventImageView.roundCorners()
            binding.eventDateView.roundCorners()
            binding.eventNameView.roundCorners()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = LoadingProfileRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingProfileHolder(binding)
        }
    }
}
