/*
 * Currency filter picker that lists an "any" row followed by every CurrencyFilters value, and
 * marks the row matching the current parameters as selected. Tapping a row copies the parameters
 * with that currency and returns them to the caller at once. screenBuilder passes the starting
 * parameters in under SEARCH_HOME_PARAMETERS and uses fade transitions.
 */
package com.callevik.attendee.legacy.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.searchFilters.holders.SuggestionRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.search.CurrencyFilters
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

class SearchCurrencyFragment : AbstractPickerFilterFragment() {

    companion object {
        @JvmStatic
        fun screenBuilder(
            category: AnalyticsCategory,
            searchParameters: SearchParameters
        ): ScreenBuilder {
            return ScreenBuilder(SearchCurrencyFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra(SEARCH_HOME_PARAMETERS, searchParameters)
                .setReturnTransition(R.transition.fade)
                .setEntryTransition(R.transition.fade)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchFilterSuggestionFragmentBinding {
        // The base setup runs first and already creates the adapter, then the header gets the
        // picker title.
        return super.createBinding(inflater, container).apply {
            setToolbar(header.binding.toolbar)
            header.setTitle(getString(R.string.currency_picker_title))
        }
    }

    override fun createAdapter(): CommonAdapter {
        val context = context!!
        val adapter: CommonAdapter = CommonAdapter()
        val rows = ArrayList<BaseRow>()
        // Selected only when no currency is set; picking it passes null to clear the filter.
        rows.add(
            SuggestionRow(
                context.getString(R.string.currency_picker_any),
                searchParameters.currency == null,
            ) { pickResult(null) },
        )
        for (filter in CurrencyFilters.values()) {
            rows.add(
                SuggestionRow(
                    getString(filter.titleRes),
                    getSerializedName(
                        filter,
                    ) == searchParameters.currency?.let { getSerializedName(it) },
                ) { pickResult(filter) },
            )
        }
        adapter.addAll(rows)
        return adapter
    }

    /**
     * A SearchParameters result from a screen opened here is passed straight back to this picker's
     * caller.
     */
    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        if (result is SearchParameters) {
            goBackWithResult(result)
        }
    }

    /**
     * Updates the held parameters before returning, so the saved state matches the choice.
     */
    private fun pickResult(newCurrency: CurrencyFilters?) {
        searchParameters = searchParameters.copy(currency = newCurrency)
        goBackWithResult(searchParameters)
    }
}
