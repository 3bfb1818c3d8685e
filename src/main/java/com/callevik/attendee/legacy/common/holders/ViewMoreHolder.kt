/*
 * Binds a ViewMoreRow by showing its title and running the row's callback when the whole item is
 * tapped, and its companion factory inflates the layout through DataBindingUtil.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonViewMoreHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class ViewMoreHolder(val binding: CommonViewMoreHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if any row other than a ViewMoreRow reaches this
        // holder.
        val row = baseRow as ViewMoreRow
        binding.title.text = row.title
        // Set again on every bind, so a reused holder calls the current row's callback and not an
        // earlier one.
        binding.root.setOnClickListener {
            row.onClickListener()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            DataBindingUtil.inflate<CommonViewMoreHolderBinding>(LayoutInflater.from(it.context), R.layout.common_view_more_holder, it, false).run {
                ViewMoreHolder(this)
            }
        }
    }
}
