/*
 * Binds a SectionHeaderRow to the section header layout. The title text, divider visibility and
 * title colour all come from the row on each bind. SectionHeaderRow hands newInstance to BaseRow,
 * and the adapter calls it with the parent ViewGroup.
 */
package com.callevik.attendee.common.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.CommonSectionHeaderHolderBinding

/**
 * A holder used as a section header.
 * @param binding the view bindings
 */
class SectionHeaderHolder(val binding: CommonSectionHeaderHolderBinding) :
    BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as SectionHeaderRow).apply {
            binding.title.text = title
            binding.divider.isVisible = showDivider
            // titleColorRes is a colour resource ID that is resolved against the view's context at
            // bind time. An unknown ID makes getColor throw Resources.NotFoundException.
            binding.title.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    titleColorRes
                )
            )
        }
    }

    companion object {
        /**
         * Builder for the [SectionHeaderHolder]
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            SectionHeaderHolder(
                CommonSectionHeaderHolderBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
            )
        }
    }
}
