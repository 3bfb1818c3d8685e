/*
 * Binds a large placeholder event row with a single image view, which gets the ui_200 color, an
 * animator started at offset * 3 and rounded corners. LoadingLargeEventRow supplies the companion
 * factory to BaseRow.
 */
package com.callevik.attendee.adapters.holders.loadings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.LoadingLargeEventRowBinding
import com.callevik.components.kotlin.roundCorners

class LoadingLargeEventHolder(val binding: LoadingLargeEventRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException unless the row is a LoadingLargeEventRow.
        with((baseRow as LoadingLargeEventRow)) {
            val color = ContextCompat.getColor(context, R.color.ui_200)
            binding.image.setBackgroundColor(color)
            // The product is computed as an Int before widening to Long, so offset 2 gives 6.
            binding.image.startAnimator((offset * 3).toLong(), backgroundRes)
            binding.image.roundCorners()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = LoadingLargeEventRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadingLargeEventHolder(binding)
        }
    }
}
