/*
 * Binds a SuggestionRow into a list item that can be toggled. The title is shown with an image
 * that appears only when the row is selected, and the text is ui_blue when selected and ui_purple
 * otherwise. A tap on the whole item calls the row's listener.
 */
package com.callevik.attendee.legacy.searchFilters.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterTagsSuggestionHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class TagsSuggestionHolder(val binding: SearchFilterTagsSuggestionHolderBinding)
    : BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = SearchFilterTagsSuggestionHolderBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)

            TagsSuggestionHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as SuggestionRow
        binding.text.text = row.title

        val image = binding.selectedRowImage
        // GONE rather than INVISIBLE, so unselected rows keep no space for the image.
        image.visibility = if (row.selected) View.VISIBLE else View.GONE

        binding.text.setTextColor(ContextCompat.getColor(context,
                if (row.selected) R.color.ui_blue else R.color.ui_purple)
        )

        // The listener is set again on every bind, so a reused view calls the current row's
        // callback. The holder never changes selected itself, so a new selection shows only after
        // the row is bound again.
        binding.root.setOnClickListener {
            row.listener()
        }
    }
}
