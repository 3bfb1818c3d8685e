/*
 * Binds a LoadMoreRow to the load-more layout. With showError set, it shows the load-more message
 * and hides the spinner; otherwise it clears the message and shows the spinner. LoadMoreRow hands
 * newInstance to BaseRow as its factory.
 */
package com.callevik.attendee.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonLoadMoreHolderBinding

/**
 * The holder for the "Load More" row.
 * @param binding the view bindings
 */
internal class LoadMoreHolder(val binding: CommonLoadMoreHolderBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as LoadMoreRow).apply {
            if (showError) {
                binding.message.setText(R.string.destination_adapter_load_more)
                binding.spinner.visibility = View.GONE
            } else {
                // Both branches set the message and the spinner, so a recycled view never keeps
                // the other state's text or visibility.
                binding.message.text = null
                binding.spinner.visibility = View.VISIBLE
            }
            // Taps run onClick in both states, not only when the error is shown.
            binding.root.setOnClickListener { onClick?.invoke() }
        }
    }

    companion object {
        /**
         * New row holder builder
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            LoadMoreHolder(
                CommonLoadMoreHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
            )
        }
    }
}
