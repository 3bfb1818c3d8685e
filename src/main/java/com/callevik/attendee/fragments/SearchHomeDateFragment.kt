/*
 * Lets the user pick a date filter for a search: no date, one of the preset dates from
 * SearchDate.localSearchDates, or a custom range chosen on another screen. createAdapter marks the
 * row that matches the current searchParameters. The "any time" and preset rows call pickDate,
 * which stores the choice and goes back with the updated parameters. The custom row swaps in
 * SearchHomeDatePickerFragment with the current parameters, and a SearchParameters result that
 * reaches onCommonResultSuccess is passed back unchanged.
 */
package com.callevik.attendee.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.home.SuggestionRow
import com.callevik.attendee.databinding.DestinationSuggestionFragmentBinding
import com.callevik.models.search.SearchDate
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

class SearchHomeDateFragment : SearchHomeSuggestionFragment() {

    override fun createAdapter(): CommonAdapter {
        val context = context!!
        return CommonAdapter().apply {
            val any = context.getString(R.string.destination_date_suggestion_any_time)
            // "Any time" counts as selected only when date, startDate and endDate are all unset.
            // For example, a range with only startDate set leaves this row unmarked and marks the
            // custom row instead.
            val isSelected = searchParameters.date == null && searchParameters.startDate == null && searchParameters.endDate == null
            add(SuggestionRow(any, isSelected) { pickDate(null) })

            val dates = SearchDate.localSearchDates(context)
            val rows = dates.map { date ->
                val name = date.displayName
                // Preset rows are marked by equality with searchParameters.date alone, regardless
                // of startDate or endDate.
                SuggestionRow(name, date == searchParameters.date) { pickDate(date) }
            }
            addAll(rows)

            val customText = getString(R.string.destination_date_suggestion_custom)
            // The custom row is marked by startDate alone, and endDate is not checked.
            val isCustomSelected = searchParameters.startDate != null
            add(SuggestionRow(customText, isCustomSelected) {
                // Opens the picker in place of this screen with fade transitions, passing on
                // gaCategory and the current parameters.
                SearchHomeDatePickerFragment.screenBuilder(gaCategory, searchParameters)
                        .setTransitions(R.anim.fade_in, R.anim.fade_out)
                        .replace(activity)
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DestinationSuggestionFragmentBinding {
        val binding = super.createBinding(inflater, container)
        toolbar = binding.header.binding.toolbar
        binding.header.setTitle(getString(R.string.destination_date_suggestion_title))
        return binding
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        // Result types other than SearchParameters are ignored here.
        when (result) {
            is SearchParameters -> goBackWithResult(result)
        }
    }

    private fun pickDate(date: SearchDate?) {
        // The preset date is set here and the start and end dates are cleared, so a custom range
        // set earlier is dropped.
        searchParameters = searchParameters.copy(date = date, startDate = null, endDate = null)
        goBackWithResult(searchParameters)
    }

    companion object {

        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory, searchParameters: SearchParameters): ScreenBuilder {
            // The parameters travel under the "search_home_parameters" extra, the same key the
            // currency screen uses.
            return ScreenBuilder(SearchHomeDateFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("search_home_parameters", searchParameters)
        }
    }
}
