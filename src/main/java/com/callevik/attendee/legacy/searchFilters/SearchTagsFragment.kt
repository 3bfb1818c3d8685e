/*
 * Shows a single-choice list of destination tags for a search: an "anything" row that clears the
 * tag, then one row per tag read from the local database. onStart fills the list right away from
 * the stored tags, then starts a sync and rebuilds the list from the database when the sync
 * callback runs. Tapping a row copies that tag into searchParameters and returns it to the
 * previous screen.
 */
package com.callevik.attendee.legacy.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.DestinationTagDao
import com.callevik.attendee.legacy.searchFilters.holders.SuggestionRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationTag
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.utilities.ScreenBuilder

class SearchTagsFragment : AbstractPickerFilterFragment() {

    /**
     * Latest tags read from the database; null until onStart first loads them, and addTags then
     * shows only the "anything" row.
     */
    private var tags: List<DestinationTag>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterSuggestionFragmentBinding {
        return super.createBinding(inflater, container).apply {
            header.setTitle(context?.getString(R.string.destination_tags_suggestion_title))
        }
    }

    override fun onStart() {
        super.onStart()
        // Stored tags are shown at once, so the list is not empty while the sync is still running.
        tags = AttendeeRoom.instance.destinationTagDao.allTags()
        addTags()
        // Sync tags in database
        DestinationTagDao.syncTags(requireActivity(), true) {
            // Re-add tags to screen
            tags = AttendeeRoom.instance.destinationTagDao.allTags()
            // The rebuild replaces the earlier rows, because addTags clears the adapter before
            // adding.
            addTags()
        }
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    override fun createAdapter(): CommonAdapter {
        // The adapter starts empty; its rows are added only by addTags, which first runs in
        // onStart.
        return CommonAdapter()
    }

    /**
     * Populates the adapter with the "anything" row and the stored tags
     */
    private fun addTags() {
        val selectedTag = searchParameters.tag
        adapter.apply {
            // Clearing is needed because addTags runs twice per start, once before and once after
            // the sync, and would otherwise duplicate every row.
            clear()
            addAll(mutableListOf<SuggestionRow>().apply {
                // If the fragment has no context, this block is skipped and the list stays empty,
                // with neither the "anything" row nor the tags.
                context?.getString(R.string.destination_search_mood_anything)?.also {
                    // The "anything" row is selected only when no tag is set, and tapping it
                    // clears the tag.
                    add(SuggestionRow(it, selectedTag == null) {
                        searchParameters = searchParameters.copy(tag = null)
                        goBackWithResult(searchParameters)
                    })

                    // Add tags list to screen.
                    addAll(tags?.map { tag ->
                        SuggestionRow(tag.displayName, tag == selectedTag) {
                            // A tag row is marked selected when it equals the current tag; picking
                            // it replaces only the tag and keeps the other filters.
                            searchParameters = searchParameters.copy(tag = tag)
                            goBackWithResult(searchParameters)
                        }
                    } ?: listOf())
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun screenBuilder(category: AnalyticsCategory, searchParameters: SearchParameters): ScreenBuilder {
            return ScreenBuilder(SearchTagsFragment::class.java)
                    .setAnalyticsCategory(category)
                    .putExtra("search_home_parameters", searchParameters)
                    .setReturnTransition(R.transition.fade)
                    .setEntryTransition(R.transition.fade)
        }
    }
}
