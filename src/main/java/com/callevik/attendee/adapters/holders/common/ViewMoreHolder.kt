/*
 * Binds a ViewMoreRow into the view-more layout by showing the row's title and calling the row's
 * click lambda on any tap on the row root. ViewMoreRow passes the companion factory to BaseRow.
 */
package com.callevik.attendee.adapters.holders.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.ViewMoreRowBinding

class ViewMoreHolder(
        val binding: ViewMoreRowBinding
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if any other row type is bound to this holder.
        val viewMoreRow = baseRow as ViewMoreRow
        binding.title.text = viewMoreRow.title
        binding.root.setOnClickListener { viewMoreRow.onClickListener() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            ViewMoreHolder(
                    ViewMoreRowBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}
