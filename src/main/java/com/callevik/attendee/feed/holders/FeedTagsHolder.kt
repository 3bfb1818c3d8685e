package com.callevik.attendee.feed.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationUtils
import com.callevik.attendee.databinding.FeedTagsHolderBinding
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.common.analytics.GAAction
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.Analytics

class FeedTagsHolder(val binding: FeedTagsHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as FeedTagsRow
        // The destination tag row allows multiple destination tags to be tapped.  We use the displayName
        // for the string list here (which will show to the user) and then map that to the DestinationTag
        // object on tap.
        DestinationUtils.addTagsToFlowLayout(binding.tags, row.tags.map { it.displayName }) {
            // The index comes from the displayName list mapped from the same row.tags, so
            // positions line up.
            val tag = row.tags[it]
            // The analytics event is logged before navigation, using the row's category and the
            // tag's raw tag value.
            Analytics.logGAEvent(context, row.category, GAAction.VIEW_TAG, tag.tag)
            // Stored search settings are reused and only the tag is replaced, so other saved
            // filters carry over into the search.
            val parameters = SearchParameters.fromLocalSettings(context).copy(tag = tag)
            SearchFragmentFactory.screenBuilder(
                    parameters = parameters
            ).open(
                    MainActivity.fromContext(context)
            )
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { viewGroup: ViewGroup ->
                val binding = FeedTagsHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                FeedTagsHolder(binding)
            }
    }
}
