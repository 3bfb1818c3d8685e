/*
 * Builds and binds the holder for a SmallErrorRow. The companion's newInstance inflates the shared
 * load-more layout under a parent without attaching it, and bindHolder then fills that binding
 * from the row each time it is bound.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonLoadMoreHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

/**
 *
 * Class that displays the "load more" message with the spinner hidden.
 * Clicking the row invokes the row's onClick callback.
 *
 */
class SmallErrorHolder(private val binding: CommonLoadMoreHolderBinding) : BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup ->
                val binding = CommonLoadMoreHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SmallErrorHolder(binding)
            }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if another row type reaches this holder.
        baseRow as SmallErrorRow

        with(binding) {
            message.setText(R.string.destination_adapter_load_more)
            spinner.visibility = View.GONE

            // With a null onClick, taps are caught but do nothing.
            root.setOnClickListener { baseRow.onClick?.invoke() }
        }
    }
}
