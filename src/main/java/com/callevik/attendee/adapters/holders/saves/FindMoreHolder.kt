/*
 * Binds the saved-events "more" row. It sets a title, shows the divider and fills a flow layout
 * with chips for destination tags read from the local database. Tapping a chip takes the search
 * parameters from local settings, swaps in that tag, and opens simple search results through the
 * main activity.
 */
package com.callevik.attendee.adapters.holders.saves

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.FindSomethingRowBinding
import com.callevik.attendee.fragments.SimpleSearchResultsFragment
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.common.utilities.sliceSafe
import com.callevik.models.search.SearchParameters

class FindMoreHolder(val binding: FindSomethingRowBinding) : BaseHolder(binding.root) {
    companion object {
        /**
         * The getter returns a new factory lambda on each access, and it inflates the row without
         * attaching it to the parent.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup ->
                FindMoreHolder(FindSomethingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
    }

    override fun bindHolder(baseRow: BaseRow) {
        binding.divider.visibility = View.VISIBLE
        binding.title.text = context.getString(R.string.saved_events_more_title)
        // Keeps the sliceSafe(0, 6) range of the stored tags. The same list backs both the chip
        // names and the click lookup, so each index maps back to its own tag.
        val tags = AttendeeRoom.instance.destinationTagDao.allTags().sliceSafe(0, 6)
        DestinationUtils.addTagsToFlowLayout(binding.tags, tags.map { it.displayName }) { tagIndex ->
            val intent = SearchParameters.fromLocalSettings(context)
                .copy(destinationTag = tags[tagIndex])
            SimpleSearchResultsFragment.screenBuilder(intent).open(MainActivity.fromContext(context))
        }
    }
}
