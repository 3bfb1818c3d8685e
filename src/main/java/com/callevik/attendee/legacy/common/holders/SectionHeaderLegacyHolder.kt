/*
 * Binds SectionHeaderRow with the same layout as SectionHeaderHolder but sets only the title,
 * divider and title color, so the text style and background stay as the layout defines them.
 */
package com.callevik.attendee.legacy.common.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.databinding.CommonSectionHeaderHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class SectionHeaderLegacyHolder(
    private val binding: CommonSectionHeaderHolderBinding,
) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        baseRow as SectionHeaderRow
        binding.title.text = baseRow.title
        binding.divider.visibility = if (baseRow.showDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // titleColorRes must be a color resource id; ContextCompat.getColor throws
        // Resources.NotFoundException for an unknown id.
        binding.title.setTextColor(ContextCompat.getColor(binding.root.context, baseRow.titleColorRes))
    }

    companion object {
        /**
         * Inflating with attachToRoot false lets the parent supply layout params while leaving the
         * attaching to the caller.
         */
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding =
                CommonSectionHeaderHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SectionHeaderLegacyHolder(binding)
        }
    }
}
