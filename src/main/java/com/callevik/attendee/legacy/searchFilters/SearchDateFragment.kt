/*
 * Lists the date choices for a search: any time, each SearchDate from SearchDate.localSearchDates,
 * and a custom range. Picking any time or a preset writes it into searchParameters through
 * pickDate and returns at once. The custom row opens SearchDateCalendarFragment through the
 * builder's replace. A SearchParameters result that reaches this fragment in onCommonResultSuccess
 * is passed straight back to the caller.
 */
package com.callevik.attendee.legacy.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.searchFilters.holders.SuggestionRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.search.SearchDate
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import java.util.ArrayList
import java.util.Calendar

class SearchDateFragment : AbstractPickerFilterFragment() {

    companion object {
        @JvmStatic
        fun screenBuilder(
            category: AnalyticsCategory,
            searchParameters: SearchParameters
        ): ScreenBuilder {
            return ScreenBuilder(SearchDateFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra("search_home_parameters", searchParameters)
                .setReturnTransition(R.transition.fade)
                .setEntryTransition(R.transition.fade)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchFilterSuggestionFragmentBinding {
        val binding = super.createBinding(inflater, container)
        setToolbar(binding.header.binding.toolbar)
        binding.header.setTitle(getString(R.string.destination_date_suggestion_title))
        return binding
    }

    override fun createAdapter(): CommonAdapter {
        val context = context!!
        val adapter = CommonAdapter()
        val data: MutableList<SuggestionRow> = ArrayList()
        val anyTime = context.getString(R.string.destination_date_suggestion_any_time)
        // Any time is marked selected only when date, startDate and endDate are all null.
        val anyTimeSelected = searchParameters.date == null && searchParameters.startDate == null && searchParameters.endDate == null
        data.add(SuggestionRow(anyTime, anyTimeSelected) {
            // Clears all three date fields, so no date restriction remains.
            pickDate(null, null, null)
        })
        val searchDates = SearchDate.localSearchDates(context)
        val rows = ArrayList<SuggestionRow>(10)
        for (searchDate in searchDates) {
            val name = searchDate.displayName
            // A preset is marked selected when it equals searchParameters.date. Choosing one
            // clears startDate and endDate, so a preset and a custom range are never both set.
            rows.add(SuggestionRow(name, searchDate == searchParameters.date) {
                pickDate(searchDate, null, null)
            })
        }
        data.addAll(rows)
        val custom = getString(R.string.destination_date_suggestion_custom)
        // Custom is marked selected whenever a start date exists, independent of the date field.
        val customSelected = searchParameters.startDate != null
        data.add(SuggestionRow(custom, customSelected) {
            // Passes the current parameters so the calendar opens with the existing range already
            // highlighted.
            val builder = SearchDateCalendarFragment
                .screenBuilder(analyticsCategory, searchParameters)
                .setTransitions(R.anim.fade_in, R.anim.fade_out)
            builder.replace(activity)
        })
        adapter.addAll(data)
        return adapter
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        if (result is SearchParameters) {
            goBackWithResult(result)
        }
    }

    /**
     * Set result parameters with the selected date
     *
     * @param date SearchDate or null for any date
     */
    private fun pickDate(date: SearchDate?, startDate: Calendar?, endDate: Calendar?) {
        // A single copy sets all three fields together, so only the chosen kind of date survives.
        searchParameters = searchParameters.copy(date = date, startDate = startDate, endDate = endDate)
        goBackWithResult(searchParameters)
    }
}
