/*
 * Lays out a row's tags as tappable labels in a flow layout. A tap logs a view-tag event under the
 * row's analytics category. It then opens search results whose parameters are the locally stored
 * settings with only the tag replaced. The companion getter returns a factory that inflates the
 * binding without attaching it to the parent.
 */
package com.callevik.attendee.adapters.holders.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.TagsRowBinding
import com.callevik.attendee.fragments.SimpleSearchResultsFragment
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.Analytics

class FeedTagsHolder(val binding: TagsRowBinding) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent ->
                val binding = TagsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FeedTagsHolder(binding)
            }
    }

    /**
     * The flow layout's callback gives the index of the tapped label. That index is used directly
     * on typedRow.tags because the labels were mapped from that list in the same order.
     */
    override fun bindHolder(baseRow: BaseRow) {
        val typedRow = baseRow as FeedTagsRow
        // Tapping a tag opens search results filtered by that tag
        DestinationUtils.addTagsToFlowLayout(binding.tags, typedRow.tags.map { it.displayName }) { i ->
            val tag = typedRow.tags[i]
            Analytics.logGAEvent(context, typedRow.category, Analytics.GAAction.VIEW_TAG, tag.tag, null)
            // The screen opens on the MainActivity obtained from this view's context.
            SimpleSearchResultsFragment.screenBuilder(SearchParameters.fromLocalSettings(context).copy(tag = tag)).open(MainActivity.fromContext(context))
        }
    }
}
