/*
 * Binds an error card whose retry button calls the row's callback and whose layout gets rounded
 * corners each time it is bound.
 */
package com.callevik.attendee.feed.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.FeedErrorHolderBinding
import com.callevik.components.kotlin.roundCorners

class ErrorHolder(val binding: FeedErrorHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast fails for any row type other than ErrorRow.
        val row = baseRow as ErrorRow
        binding.retry.setOnClickListener {
            row.onClick.invoke()
        }
        // Runs on every bind, including when a reused view is bound again, not only when it is
        // inflated.
        binding.layout.roundCorners()
    }
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { viewGroup: ViewGroup ->
                val binding = FeedErrorHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ErrorHolder(binding)
            }
    }
}
