/*
 * Binds a large section header in the feed, showing the row's title in the body text color.
 */
package com.callevik.attendee.adapters.holders.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.LargeSectionHeaderRowBinding

class FeedLargeSectionHeaderHolder(val binding: LargeSectionHeaderRowBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as FeedLargeSectionHeaderRow
        // The title is read at bind time, so a change to the row's mutable title appears on the
        // next bind.
        binding.bucketName.text = row.title

        // The color is set on every bind, so a recycled header view always ends up with body_text.
        binding.bucketName.setTextColor(ContextCompat.getColor(context, R.color.body_text))
    }

    companion object {
        val newInstance: (ViewGroup) -> (BaseHolder) = {
            val binding = LargeSectionHeaderRowBinding.inflate(LayoutInflater.from(it.context), it, false)
            FeedLargeSectionHeaderHolder(binding)
        }
    }
}
