/*
 * Offers a list of date choices for a search: an any-time row, one row per preset from
 * SearchDate.localSearchDates, and a custom row. The any-time and preset rows write the choice
 * into searchParameters and return it at once through goBackWithResult. The custom row replaces
 * this screen with SearchDateCalendarFragment. Any SearchParameters result that comes back here is
 * passed straight on to this screen's caller.
 */
package com.callevik.attendee.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.searchFilters.holders.SuggestionRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.search.SearchDate
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

import java.util.Calendar

class SearchDateFragment : AbstractPickerFilterFragment() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SearchFilterSuggestionFragmentBinding {
        val binding = super.createBinding(inflater, container)

        setToolbar(binding.header.binding.toolbar)
        binding.header.setTitle(getString(R.string.destination_date_suggestion_title))

        return binding
    }

    public override fun createAdapter(): CommonAdapter {
        // Needs an attached fragment; the !! throws otherwise.
        val context = context!!
        return CommonAdapter().apply {
            val dates = mutableListOf<Any>().apply {
                val anyTime = context.getString(R.string.destination_date_suggestion_any_time)
                // Marked selected only when no preset and no custom range are set.
                val anyTimeIsSelected =
                    searchParameters.date == null && searchParameters.startDate == null && searchParameters.endDate == null
                add(SuggestionRow(anyTime, anyTimeIsSelected) { pickDate(null, null, null) })

                addAll(SearchDate.localSearchDates(context).map {
                    // A preset is marked selected when it equals the stored SearchDate.
                    SuggestionRow(it.displayName, it == searchParameters.date) { pickDate(it, null, null) }
                })

                val custom = getString(R.string.destination_date_suggestion_custom)
                add(
                    SuggestionRow(
                        custom,
                        searchParameters.startDate != null
                    ) {
                        // Opened with replace rather than for a result, and handed the current
                        // parameters.
                        SearchDateCalendarFragment.screenBuilder(gaCategory, searchParameters)
                            .setTransitions(
                                R.anim.fade_in,
                                R.anim.fade_out
                            )
                            .replace(activity)
                    }
                )
            }
            addAll(dates)
        }
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        if (result is SearchParameters) {
            goBackWithResult(result)
        }
    }

    /**
     * Every caller here passes null start and end dates, so choosing a preset or any time also
     * clears a custom range.
     */
    private fun pickDate(date: SearchDate?, startDate: Calendar?, endDate: Calendar?) {
        searchParameters = searchParameters.copy(date = date, startDate = startDate, endDate = endDate)
        goBackWithResult(searchParameters)
    }

    companion object {
        @JvmStatic
        fun screenBuilder(category: GACategory, searchParameters: SearchParameters) =
            ScreenBuilder(SearchDateFragment::class.java)
                .setGaCategory(category)
                .putExtra("search_home_parameters", searchParameters)
                .setReturnTransition(R.transition.fade)
                .setEntryTransition(R.transition.fade)
    }
}
