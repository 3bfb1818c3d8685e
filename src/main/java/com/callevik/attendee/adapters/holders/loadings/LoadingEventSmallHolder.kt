/*
 * Binds a compact placeholder event row. Four placeholders get the ui_200 color and a staggered
 * animator start, and four image views get rounded corners. The holder is created through the
 * companion factory that LoadingEventSmallRow passes to BaseRow.
 */
package com.callevik.attendee.adapters.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.LoadingEventSmallRowBinding
import com.callevik.components.kotlin.roundCorners

class LoadingEventSmallHolder(val binding: LoadingEventSmallRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException unless the row is a LoadingEventSmallRow.
        with((baseRow as LoadingEventSmallRow)) {
            val color = ContextCompat.getColor(context, R.color.ui_200)
            binding.dateMonth.setBackgroundColor(color)
            binding.eventNameView.setBackgroundColor(color)
            binding.eventAddress.setBackgroundColor(color)
            binding.ticketer.setBackgroundColor(color)
            // Each row uses its own block of three offsets. Offset 2 gives 7 for date and name, 8
            // for address and 9 for ticketer, so row 0 ends at 3 and row 1 starts at 4.
            binding.dateMonth.startAnimator((offset * 3 + 1).toLong(), backgroundRes)
            binding.eventNameView.startAnimator((offset * 3 + 1).toLong(), backgroundRes)
            binding.eventAddress.startAnimator((offset * 3 + 2).toLong(), backgroundRes)
            binding.ticketer.startAnimator((offset * 3 + 3).toLong(), backgroundRes)
            binding.dateImage.roundCorners()
            binding.nameImage.roundCorners()
            binding.addressImage.roundCorners()
            binding.ticketerImage.roundCorners()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = LoadingEventSmallRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingEventSmallHolder(binding)
        }
    }
}
