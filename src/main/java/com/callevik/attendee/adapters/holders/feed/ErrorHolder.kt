/*
 * Binds a feed error card whose retry button calls the ErrorRow callback, and rounds the card's
 * corners on each bind.
 */
package com.callevik.attendee.adapters.holders.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.FeedErrorRowBinding
import com.callevik.components.kotlin.roundCorners

class ErrorHolder(val binding: FeedErrorRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws for any row that is not an ErrorRow; ErrorRow passes this holder's
        // factory to BaseRow.
        val row = baseRow as ErrorRow
        binding.retry.setOnClickListener {
            row.onClick()
        }
        binding.layout.roundCorners()
    }

    companion object {
        val newInstance: (ViewGroup) -> (BaseHolder) = {
            val binding = FeedErrorRowBinding.inflate(LayoutInflater.from(it.context), it, false)
            ErrorHolder(binding)
        }
    }
}
