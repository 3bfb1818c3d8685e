/*
 * Renders a SmallErrorRow by reusing the load-more layout: the factory inflates it, binding sets a
 * fixed message and hides the spinner, and a tap anywhere on the row goes to the row's optional
 * callback.
 */
package com.callevik.attendee.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonLoadMoreHolderBinding

class SmallErrorHolder(
    val binding: CommonLoadMoreHolderBinding,
) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            SmallErrorHolder(
                CommonLoadMoreHolderBinding.inflate(LayoutInflater.from(it.context), it, false),
            )
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if any other row type is bound to this holder.
        val smallErrorRow = baseRow as SmallErrorRow
        binding.message.setText(R.string.destination_adapter_load_more)
        binding.spinner.visibility = View.GONE
        binding.root.setOnClickListener { smallErrorRow.onClick?.invoke() }
    }
}
