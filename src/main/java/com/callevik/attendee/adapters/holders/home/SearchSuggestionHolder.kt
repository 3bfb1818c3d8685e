/*
 * Renders a saved search keyword row with the keyword, an optional location line and a remove
 * button wired to the row's removeClick, while a tap anywhere else on the row calls its onClick.
 */
package com.callevik.attendee.adapters.holders.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SearchSuggestionRowBinding

class SearchSuggestionHolder(val binding: SearchSuggestionRowBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException if the adapter pairs this holder with any other row type.
        baseRow as SearchSuggestionRow

        binding.text.text = baseRow.keyword.keyword

        val location = baseRow.keyword.location
        // Visibility is set on every bind so a recycled view never keeps the previous row's
        // location line, and a null location hides it.
        binding.location.visibility = if (location != null) View.VISIBLE else View.GONE
        location?.let {
            binding.location.text = "${location.name}, ${location.region}"
        }

        binding.tapAhead.visibility = View.GONE
        binding.remove.visibility = View.VISIBLE
        binding.remove.setOnClickListener {
            baseRow.removeClick()
        }

        binding.root.setOnClickListener {
            baseRow.onClick()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = SearchSuggestionRowBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                false
            )
            SearchSuggestionHolder(binding)
        }
    }
}
