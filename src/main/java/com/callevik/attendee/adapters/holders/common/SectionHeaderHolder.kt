/*
 * Binds a SectionHeaderRow to a data-bound header layout. It sets the title, divider flag and text
 * colour as binding variables rather than writing to views directly.
 */
package com.callevik.attendee.adapters.holders.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SectionHeaderRowBinding

class SectionHeaderHolder(val binding: SectionHeaderRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as SectionHeaderRow
        with(binding) {
            header = row.title
            showDivider = row.showDivider
            // titleColorRes is a resource id, so it is resolved to a colour int with the view's
            // context at bind time.
            color = ContextCompat.getColor(binding.root.context, row.titleColorRes)
        }
    }

    companion object {
        val newInstance = { parent: ViewGroup ->
            val binding = SectionHeaderRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SectionHeaderHolder(binding)
        }
    }
}
