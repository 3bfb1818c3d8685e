/*
 * Shows a single-choice list of currency filters for a search and hands the updated search
 * parameters back to the previous screen. The companion builder passes the current
 * SearchParameters under SEARCH_HOME_PARAMETERS, which the base class restores into
 * searchParameters. The adapter lists an "any" row followed by one row per CurrencyFilters value,
 * marking the one matching the current currency as selected. Tapping a row copies the parameters
 * with the new currency and leaves at once.
 */
package com.callevik.attendee.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.searchFilters.holders.SuggestionRow
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.search.CurrencyFilters
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Fragment that lets the user pick the currency filter of the search.
 *
 */
class SearchCurrencyFragment : AbstractPickerFilterFragment() {

    companion object {
        /**
         * Creates a screen builder for SearchCurrencyFragment.
         * @param category analytic category
         * @param searchParameters current search parameters
         * @return ScreenBuilder
         */
        @JvmStatic
        fun screenBuilder(category: GACategory, searchParameters: SearchParameters): ScreenBuilder {
            return ScreenBuilder(SearchCurrencyFragment::class.java)
                .setGaCategory(category)
                .putExtra(SEARCH_HOME_PARAMETERS, searchParameters)
                .setReturnTransition(R.transition.fade)
                .setEntryTransition(R.transition.fade)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterSuggestionFragmentBinding {
        // The base implementation builds the binding and creates the adapter, so searchParameters
        // must already be restored at this point.
        return super.createBinding(inflater, container).apply {
            setToolbar(header.binding.toolbar)
            header.setTitle(getString(R.string.currency_picker_title))
        }
    }

    override fun createAdapter(): CommonAdapter {
        // Throws if the fragment is not attached to a context.
        val context = context!!
        return CommonAdapter().apply {
            this.addAll(mutableListOf<BaseRow>().apply {
                // Selected only when no currency filter is set; tapping it clears the filter by
                // passing null.
                val anyRow = SuggestionRow(
                    title = context.getString(R.string.currency_picker_any),
                    selected = searchParameters.currency == null,
                    onClick = { pickResult(null) }
                )
                add(anyRow)

                // Rows are matched to the current filter by serialized name rather than by enum
                // identity.
                addAll(CurrencyFilters.values().map { currency ->
                    SuggestionRow(title = getString(currency.titleRes),
                        selected = currency.getSerializedName() == searchParameters.currency?.getSerializedName(),
                        onClick = { pickResult(currency) })
                })
            })
        }
    }


    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)

        // Only a SearchParameters result is passed back; any other result is ignored here after
        // the base handling.
        if (result is SearchParameters)
            goBackWithResult(result)
    }

    /**
     * This is being called when user taps on a cell to return the picked results
     * @param newCurrency new currencyFilters if any.
     */
    private fun pickResult(newCurrency: CurrencyFilters?) {
        // copy keeps every other filter unchanged and replaces only the currency.
        searchParameters = searchParameters.copy(currency = newCurrency)
        goBackWithResult(searchParameters)
    }


}
