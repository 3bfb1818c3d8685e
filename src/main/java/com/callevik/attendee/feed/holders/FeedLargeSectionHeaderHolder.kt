/*
 * Renders a large section heading from the row's title and sets its text color from a color
 * resource on each bind.
 */
package com.callevik.attendee.feed.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.FeedLargeSectionHeaderHolderBinding

class FeedLargeSectionHeaderHolder(val binding: FeedLargeSectionHeaderHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as FeedLargeSectionHeaderRow
        binding.bucketName.text = row.title
        // ContextCompat.getColor resolves the resource against this holder's context, so the value
        // for the current configuration applies, and setting it here overrides any color the
        // layout declares.
        binding.bucketName.setTextColor(ContextCompat.getColor(context, R.color.body_text))
    }
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { viewGroup: ViewGroup ->
                val binding = FeedLargeSectionHeaderHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                FeedLargeSectionHeaderHolder(binding)
            }
    }
}
