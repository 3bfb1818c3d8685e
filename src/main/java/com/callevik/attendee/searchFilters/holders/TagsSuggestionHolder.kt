/*
 * Binds a tag suggestion row. The title is shown in blue when selected and purple otherwise, a
 * check image appears only for selected rows, and tapping the row runs its listener.
 */
package com.callevik.attendee.searchFilters.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.SearchFilterTagsSuggestionHolderBinding

class TagsSuggestionHolder(val binding: SearchFilterTagsSuggestionHolderBinding) :
    BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding = SearchFilterTagsSuggestionHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TagsSuggestionHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as SuggestionRow
        binding.text.text = row.title
        // GONE rather than INVISIBLE releases the image's space for unselected rows.
        binding.selectedRowImage.visibility = if (row.selected) View.VISIBLE else View.GONE
        binding.text.setTextColor(
            ContextCompat.getColor(
                context,
                if (row.selected) R.color.ui_blue else R.color.ui_purple
            )
        )
        // The click listener is set again on every bind, so a reused holder always calls the
        // listener of the row it currently shows.
        binding.root.setOnClickListener { row.listener() }
    }
}
