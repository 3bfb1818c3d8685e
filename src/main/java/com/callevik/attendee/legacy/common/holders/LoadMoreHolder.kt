/*
 * Binds a load-more footer row with two states: in the error state it shows a message from
 * resources and hides the spinner; otherwise it clears the message and shows the spinner.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonLoadMoreHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class LoadMoreHolder(
    private val binding: CommonLoadMoreHolderBinding,
) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if this holder is ever paired with any other row
        // type.
        baseRow as LoadMoreRow
        if (baseRow.showError) {
            binding.message.setText(R.string.destination_adapter_load_more)
            binding.spinner.visibility = View.GONE
        } else {
            binding.message.text = null
            binding.spinner.visibility = View.VISIBLE
        }

        // The listener is replaced on every bind, so a recycled holder calls the current row's
        // onClick; a null onClick makes taps do nothing.
        binding.root.setOnClickListener { baseRow.onClick?.invoke() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding =
                CommonLoadMoreHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadMoreHolder(binding)
        }
    }
}
