/*
 * Binds a SearchSuggestionRow to the suggestion layout. It shows the keyword text, an optional
 * location line, and a remove button for stored keywords, and routes taps to the row's callbacks.
 * newInstance is a getter, so each access returns a new factory lambda that inflates the layout.
 */
package com.callevik.attendee.legacy.search.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.databinding.SearchSuggestionHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

typealias AutocompleteSuggestionHolderViewBinding = SearchSuggestionHolderBinding

class AutocompleteSuggestionHolder(
        val binding: AutocompleteSuggestionHolderViewBinding
) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException if this holder is bound to any row type other than
        // SearchSuggestionRow.
        val row = baseRow as SearchSuggestionRow
        binding.text.setText(row.keyword.keyword)
        val location = row.keyword.location
        binding.location.visibility = if (location != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A location with name A and region B shows "A, B". A null region shows only A, and a null
        // location sets the text to null while the view is hidden.
        binding.location.text = location?.let {
            if (it.region != null) {
                "${it.name}, ${it.region}"
            } else {
                it.name
            }
        }
        binding.tapAhead.visibility = View.GONE
        // Only keywords with a database id can be removed.
        binding.remove.visibility = if (row.keyword.databaseId == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Listeners are set again on each bind, so taps always reach the callbacks of the row that
        // was bound last.
        binding.remove.setOnClickListener { row.removeClick.invoke() }
        binding.root.setOnClickListener { row.onClick.invoke() }
    }

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder
            get() = { parent ->
                val binding = AutocompleteSuggestionHolderViewBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)

                AutocompleteSuggestionHolder(binding)
            }
    }
}
