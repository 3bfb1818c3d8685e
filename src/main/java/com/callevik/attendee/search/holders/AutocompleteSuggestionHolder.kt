/*
 * Binds a SearchSuggestionRow into a suggestion item. It shows the keyword text, an optional
 * location line and a remove button, and connects taps back to the row's callbacks.
 */
package com.callevik.attendee.search.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.SearchSuggestionHolderBinding

class AutocompleteSuggestionHolder(val binding: SearchSuggestionHolderBinding) : BaseHolder(
        binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws ClassCastException if any row other than a SearchSuggestionRow reaches
        // this holder.
        val row = baseRow as SearchSuggestionRow
        binding.text.text = row.keyword.keyword

        val location = row.keyword.location
        binding.location.isVisible = location != null
        // The line reads "name, region" when a region is set and just the name otherwise; for
        // example, name A with region B gives "A, B".
        binding.location.text = location?.run {
            region?.let {
                "%s, %s".format(name, it)
            } ?: name
        }

        binding.tapAhead.visibility = View.GONE
        // Remove is offered only for keywords that have a databaseId.
        binding.remove.isVisible = row.keyword.databaseId != null

        // Listeners are set again on every bind so that a recycled view calls the current row's
        // callbacks, not a previous row's.
        binding.remove.setOnClickListener { row.removeClick() }
        binding.root.setOnClickListener { row.onClick() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = SearchSuggestionHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AutocompleteSuggestionHolder(binding)
        }
    }
}
