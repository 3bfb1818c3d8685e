/*
 * Binds a title placeholder whose single shimmer layout gets the ui_200 color, an animator with
 * the row's background resource and rounded corners. Its companion factory inflates the row with
 * attachToRoot false, so the caller is left to attach the view.
 */
package com.callevik.attendee.adapters.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.LoadingTitleRowBinding
import com.callevik.components.kotlin.roundCorners

class LoadingTitleHolder(val binding: LoadingTitleRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        with((baseRow as LoadingTitleRow)) {
            binding.shimmerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_200))
            // Always starts at offset 0, so title placeholders are not staggered.
            binding.shimmerLayout.startAnimator(0L, backgroundRes)
            binding.shimmerLayout.roundCorners()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = LoadingTitleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingTitleHolder(binding)
        }
    }
}
