/*
 * Renders a section header in the suggestion list. newInstance returns a factory that inflates the
 * header layout into a parent and binds it with the title captured when the factory was made, so
 * bindHolder ignores the row it is given.
 */
package com.callevik.attendee.search.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.SearchAutocompleteHeaderHolderBinding

class AutocompleteHeaderHolder(val binding: SearchAutocompleteHeaderHolderBinding, val title: String) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        binding.title.text = title
    }

    companion object {
        /**
         * Each call builds a new lambda that closes over its own title, so each header row carries
         * its own text.
         */
        fun newInstance(title: String): (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = SearchAutocompleteHeaderHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AutocompleteHeaderHolder(binding, title)
        }
    }
}
