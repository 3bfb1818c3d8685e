/*
 * Lets the user pick a destination tag: an "anything" row comes first, then one row per tag, and
 * the row equal to searchParameters.tag is marked selected. On each start it lists the tags
 * already stored in the Room database, then calls DestinationTagDao.syncTags and rebuilds the list
 * from the database in its callback. Tapping a row copies searchParameters with that tag, or with
 * null for the "anything" row, and returns it through goBackWithResult.
 */
package com.callevik.attendee.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.feed.FeedSuggestionRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.DestinationTagDao
import com.callevik.attendee.databinding.DestinationSuggestionFragmentBinding
import com.callevik.models.destination.DestinationTag
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

class SearchHomeTagsFragment : SearchHomeSuggestionFragment() {
    companion object {
        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory, searchParameters: SearchParameters): ScreenBuilder {
            return ScreenBuilder(SearchHomeTagsFragment::class.java)
                .setGaCategory(category)
                .putExtra(SEARCH_HOME_PARAMETERS, searchParameters)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DestinationSuggestionFragmentBinding {
        return super.createBinding(inflater, container).also {
            it.header.setTitle(getString(R.string.destination_tags_suggestion_title))
        }
    }

    private var tags: List<DestinationTag>? = null

    override fun onStart() {
        super.onStart()
        // Stored tags are shown at once, so rows appear without waiting for the sync.
        tags = AttendeeRoom.instance.destinationTagDao.allTags()
        addTags()
        DestinationTagDao.syncTags(activity!!, false) {
            tags = AttendeeRoom.instance.destinationTagDao.allTags()
            addTags()
        }
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    /**
     * The adapter starts empty; addTags fills it once onStart loads the tags.
     */
    override fun createAdapter() = CommonAdapter()

    private fun addTags() {
        val selectedTag = searchParameters.tag
        // Clearing first lets addTags run twice per start, before and after the sync, without
        // duplicating rows.
        adapter.clear()
        adapter.add(
            FeedSuggestionRow(getString(R.string.destination_search_mood_anything), selectedTag == null) {
                searchParameters = searchParameters.copy(tag = null)
                goBackWithResult(searchParameters)
            }
        )
        adapter.addAll(
            tags?.map { tag ->
                FeedSuggestionRow(tag.displayName, tag == selectedTag) {
                    searchParameters = searchParameters.copy(tag = tag)
                    goBackWithResult(searchParameters)
                }
            }
        )
    }
}
