/*
 * Binds a ViewMoreRow by copying its title into the layout and making a tap on the whole root view
 * run the row's click callback.
 */
package com.callevik.attendee.common.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonViewMoreHolderBinding

class ViewMoreHolder(val binding: CommonViewMoreHolderBinding) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            val binding = CommonViewMoreHolderBinding.inflate(LayoutInflater.from(it.context), it, false)
            ViewMoreHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val viewAllRow = baseRow as ViewMoreRow
        binding.title.text = viewAllRow.title
        // The listener is replaced on every bind, so a recycled view never calls an earlier row's
        // callback.
        binding.root.setOnClickListener {
            viewAllRow.onClickListener()
        }
    }
}
