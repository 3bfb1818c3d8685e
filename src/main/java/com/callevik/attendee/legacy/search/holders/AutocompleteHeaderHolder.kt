/*
 * Shows a section header in the autocomplete list. The title is fixed when newInstance is called,
 * not read from the bound row. newInstance returns a factory lambda that inflates the header
 * layout under the given parent and wraps it with that title.
 */
package com.callevik.attendee.legacy.search.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.SearchAutocompleteHeaderHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

typealias AutocompleteHolderViewBinding = SearchAutocompleteHeaderHolderBinding

class AutocompleteHeaderHolder(
        val binding: AutocompleteHolderViewBinding,
        val title: String
) : BaseHolder(binding.root) {

    /**
     * The baseRow argument is ignored, so every bind shows the title captured at construction.
     */
    override fun bindHolder(baseRow: BaseRow) {
        binding.title.text = title
    }

    companion object {
        fun newInstance(title: String): (parent: ViewGroup) -> BaseHolder {
            return { parent ->
                val binding = AutocompleteHolderViewBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)

                AutocompleteHeaderHolder(binding, title)
            }
        }
    }
}
