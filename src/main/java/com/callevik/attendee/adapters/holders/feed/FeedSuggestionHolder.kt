/*
 * Shows one suggestion as a title whose colour and check image follow the row's selected flag, and
 * passes a tap on the whole row to the row's listener. The companion getter returns a new factory
 * lambda on each access, and that lambda inflates the binding without attaching it to the parent.
 */
package com.callevik.attendee.adapters.holders.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.DestinationSuggestionRowBinding

class FeedSuggestionHolder(val binding: DestinationSuggestionRowBinding) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent ->
                val binding = DestinationSuggestionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FeedSuggestionHolder(binding)
            }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Binding any other row type here throws ClassCastException.
        val typedRow = baseRow as FeedSuggestionRow
        binding.text.text = typedRow.title
        // Both branches set visibility and colour explicitly, so a reused holder keeps nothing
        // from the row it showed before.
        binding.selectedRowImage.visibility = if (typedRow.selected) View.VISIBLE else View.GONE
        binding.text.setTextColor(ContextCompat.getColor(context, if (typedRow.selected) R.color.ui_blue else R.color.ui_purple))
        // Each bind replaces the click listener, so a tap calls only the current row's callback.
        binding.root.setOnClickListener { typedRow.listener.invoke() }
    }
}
