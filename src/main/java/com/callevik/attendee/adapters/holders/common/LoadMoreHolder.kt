/*
 * Binds a LoadMoreRow into the inflated load-more layout. In the error state it shows a message
 * and hides the spinner. Otherwise it shows the spinner with no text.
 */
package com.callevik.attendee.adapters.holders.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.DestinationLoadMoreBinding

class LoadMoreHolder(
    val binding: DestinationLoadMoreBinding
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as LoadMoreRow

        if (row.showError) {
            binding.message.setText(R.string.destination_adapter_load_more)
            binding.spinner.visibility = View.GONE
        } else {
            // The text is cleared because a recycled view may still show an earlier error message.
            binding.message.text = null
            binding.spinner.visibility = View.VISIBLE
        }

        // The listener is reset on each bind, so a null onClick makes taps do nothing.
        binding.root.setOnClickListener {
            row.onClick?.invoke()
        }
    }

    companion object {
        val newInstance = { parent: ViewGroup ->
            val binding = DestinationLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadMoreHolder(binding)
        }
    }
}
