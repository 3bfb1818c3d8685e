/*
 * Renders a header row whose title is always the same string resource, since binding ignores the
 * row passed in, so every header row looks identical.
 */
package com.callevik.attendee.adapters.holders.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.AutocompleteHeaderRowBinding

class AutocompleteHeaderHolder(val binding: AutocompleteHeaderRowBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        binding.title.text = context.getString(R.string.events)
    }

    companion object {
        /**
         * Inflates with the parent only for layout params and leaves attaching the view to the
         * list.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = AutocompleteHeaderRowBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                false
            )
            AutocompleteHeaderHolder(binding)
        }
    }
}
