/*
 * Binds the empty saved-events row. It sets a title, hides the divider and adds one chip per
 * locally derived search date. Tapping a chip copies the local search settings with the chosen
 * date and opens simple search results through the main activity.
 */
package com.callevik.attendee.adapters.holders.saves

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.FindSomethingRowBinding
import com.callevik.attendee.fragments.SimpleSearchResultsFragment
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.models.search.SearchDate
import com.callevik.models.search.SearchParameters

class FindSomethingHolder(val binding: FindSomethingRowBinding) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup ->
                FindSomethingHolder(FindSomethingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
    }

    override fun bindHolder(baseRow: BaseRow) {
        binding.title.text = context.getString(R.string.saved_events_empty_title)
        // Hidden here, while the "more" row shows it in the same layout.
        binding.divider.visibility = View.GONE
        val searchDates = SearchDate.localSearchDates(context)
        // The callback index matches searchDates because the names are mapped from that list in
        // the same order.
        DestinationUtils.addTagsToFlowLayout(binding.tags, searchDates.map { it.displayName }) { tagIndex ->
            val intent = SearchParameters.fromLocalSettings(context)
                .copy(searchDate = searchDates[tagIndex])
            SimpleSearchResultsFragment.screenBuilder(intent).open(MainActivity.fromContext(context))
        }
    }
}
