/*
 * Shows currency choices for a search and returns the updated SearchParameters when one is tapped.
 * createAdapter builds an "any" row plus one row per CurrencyFilters value, marking the row that
 * matches searchParameters.currency. Each row's click calls pickResult, which stores the choice in
 * searchParameters and hands it to goBackWithResult. screenBuilder opens the screen, carrying the
 * starting parameters as an extra.
 */
package com.callevik.attendee.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.home.SuggestionRow
import com.callevik.attendee.databinding.DestinationSuggestionFragmentBinding
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.search.CurrencyFilters
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

class SearchHomeCurrencyFragment : SearchHomeSuggestionFragment() {

    override fun createAdapter(): CommonAdapter {
        // Throws if the fragment has no context when the adapter is built.
        val context = context!!
        return CommonAdapter().apply {
            val any = context.getString(R.string.currency_picker_any)
            // The "any" row is marked only when no currency is set, and picking it clears the
            // currency by passing null.
            val isSelected = searchParameters.currency == null
            add(SuggestionRow(any, isSelected) { pickResult(null) })

            val rows = CurrencyFilters.values().map { currency ->
                val name = getString(currency.titleRes)
                // Matching compares the serialized names of the two values, not the enum values
                // themselves.
                val selected = currency.getSerializedName() == searchParameters.currency?.getSerializedName()
                SuggestionRow(name, selected) { pickResult(currency) }
            }
            addAll(rows)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DestinationSuggestionFragmentBinding {
        val binding = super.createBinding(inflater, container)
        toolbar = binding.header.binding.toolbar
        binding.header.setTitle(getString(R.string.currency_picker_title))
        return binding
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        // A SearchParameters result received here goes straight back to the caller after the base
        // class has handled it, and other result types are ignored.
        when (result) {
            is SearchParameters -> goBackWithResult(result)
        }
    }


    private fun pickResult(newCurrency: CurrencyFilters?) {
        // searchParameters is replaced by a copy, so only the currency changes and every other
        // field carries over.
        searchParameters = searchParameters.copy(currency = newCurrency)
        goBackWithResult(searchParameters)
    }

    companion object {

        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory, searchParameters: SearchParameters): ScreenBuilder {
            return ScreenBuilder(SearchHomeCurrencyFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("search_home_parameters", searchParameters)
        }
    }
}
