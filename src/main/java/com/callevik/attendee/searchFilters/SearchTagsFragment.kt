/*
 * Lists destination tags as single-choice rows, headed by an 'anything' row, with the currently
 * selected tag marked. On every start it fills the list from the locally stored tags. It then
 * calls DestinationTagDao.syncTags and, in the callback, reloads the tags from the database and
 * rebuilds the list. The adapter starts empty, and addTags is the only place rows are added.
 * Picking a row copies the search parameters with that tag, or null, and returns them.
 */
package com.callevik.attendee.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.DestinationTagDao
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.searchFilters.holders.SuggestionRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationTag
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.ScreenBuilder

class SearchTagsFragment : AbstractPickerFilterFragment() {

    /**
     * Null until onStart first reads the database. Null is treated as no tags.
     */
    private var tags: List<DestinationTag>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterSuggestionFragmentBinding {
        return super.createBinding(inflater, container).apply {
            header.title = context?.getString(R.string.destination_tags_suggestion_title)
        }
    }

    override fun onStart() {
        super.onStart()
        tags = AttendeeRoom.instance.destinationTagDao.allTags()
        // Shows the stored tags at once, without waiting for the sync to finish.
        addTags()
        // Throws if there is no activity at start. The callback repeats the read and rebuild with
        // the synced data.
        DestinationTagDao.syncTags(activity!!, true) {
            tags = AttendeeRoom.instance.destinationTagDao.allTags()
            addTags()
        }
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    override fun createAdapter(): CommonAdapter {
        return CommonAdapter()
    }

    private fun addTags() {
        val selectedTag = searchParameters.tag

        // Clearing first lets the second call, from the sync callback, replace the rows instead of
        // appending duplicates.
        adapter.clear()
        adapter.addAll(mutableListOf<SuggestionRow>().apply {
            // If the context is gone, the apply block exits here, so the list is left completely
            // empty, not even with the 'anything' row.
            val anySuggestion = context?.getString(R.string.destination_search_mood_anything) ?: return@apply
            add(SuggestionRow(anySuggestion, selectedTag == null) {
                searchParameters = searchParameters.copy(tag = null)
                goBackWithResult(searchParameters)
            })

            addAll(tags?.map { tag ->
                SuggestionRow(tag.displayName, tag == selectedTag) {
                    searchParameters = searchParameters.copy(tag = tag)
                    goBackWithResult(searchParameters)
                }
            } ?: emptyList())
        })
    }

    companion object {

        /** Start a SearchTagsFragment with given search parameters */
        @JvmStatic
        fun screenBuilder(category: GACategory, searchParameters: SearchParameters): ScreenBuilder {
            return ScreenBuilder(SearchTagsFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("search_home_parameters", searchParameters)
                    .setReturnTransition(R.transition.fade)
                    .setEntryTransition(R.transition.fade)
        }
    }
}
