/*
 * Binds a section header row: it sets the title, divider visibility and title color from
 * SectionHeaderRow, then applies the HeadLG text appearance and a fixed background color on every
 * bind. It uses the same binding and row type as SectionHeaderLegacyHolder, which leaves out the
 * last two steps.
 */
package com.callevik.attendee.legacy.common.holders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CommonSectionHeaderHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class SectionHeaderHolder(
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

        // update title color
        binding.title.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                baseRow.titleColorRes,
            ),
        )
        // This runs after the color is set, so if the style defines a text color, it replaces the
        // one set above.
        binding.title.setTextAppearance(R.style.HeadLG)
        // The hex string is parsed on every bind; Color.parseColor throws IllegalArgumentException
        // on a malformed value.
        val colorCodeGrayLight = "#F5F5F0"
        val parsedColor = Color.parseColor(colorCodeGrayLight)
        binding.linearLayout.setBackgroundColor(parsedColor)
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding =
                CommonSectionHeaderHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            SectionHeaderHolder(binding)
        }
    }
}
