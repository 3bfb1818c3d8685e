/*
 * Renders a selectable suggestion row in which the title, a marker image and the text color all
 * follow the row's selected flag, and a tap on the row calls its listener.
 */
package com.callevik.attendee.adapters.holders.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.DestinationSuggestionRowBinding

class SuggestionHolder(val binding: DestinationSuggestionRowBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        baseRow as SuggestionRow
        binding.text.text = baseRow.title
        // Selected rows show the image with blue text, and others hide it with purple text; both
        // branches set a value, so a recycled view is always reset.
        binding.selectedRowImage.visibility = if (baseRow.selected) View.VISIBLE else View.GONE
        binding.text.setTextColor(
            ContextCompat.getColor(
                context,
                if (baseRow.selected) R.color.ui_blue else R.color.ui_purple
            )
        )

        // Replaced on each bind, so a recycled view calls only its current row's listener.
        binding.root.setOnClickListener {
            baseRow.listener()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = DestinationSuggestionRowBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                false
            )
            SuggestionHolder(binding)
        }
    }
}
