/*
 * Shows a single-choice list of search language filters: an 'Any' row first, then one row per
 * LanguageFilters value in enum order, with the current choice marked. Picking a row copies the
 * search parameters with that language (null for 'Any') and returns them through goBackWithResult.
 * The base AbstractPickerFilterFragment calls the createBinding and createAdapter overrides to
 * build the screen. A SearchParameters result from a screen opened on top of this one is passed
 * straight back as well.
 */
package com.callevik.attendee.searchFilters

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.searchFilters.holders.SuggestionRow
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.search.LanguageFilters
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

class SearchLanguageFragment : AbstractPickerFilterFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterSuggestionFragmentBinding {
        val binding = super.createBinding(inflater, container)
        setToolbar(binding.header.binding.toolbar)
        binding.header.title = getString(R.string.language_picker_title)
        return binding
    }

    override fun createAdapter(): CommonAdapter {
        // Throws if the fragment is not attached when the adapter is built.
        val context = context!!
        val adapter = CommonAdapter()

        // First item is 'Any'
        val anySuggestion = context.getString(R.string.language_picker_any)
        val rows = mutableListOf(
                SuggestionRow(anySuggestion, searchParameters.language == null) { pickResult(null) })

        // Then add languages in the order they are declared in the enum
        LanguageFilters.values().mapTo(rows) {
            // A row counts as selected when its serialized name equals that of the current
            // language. When no language is set, the right side is null.
            SuggestionRow(getString(it.titleRes), it.getSerializedName() == searchParameters.language?.getSerializedName()) { pickResult(it) }
        }
        adapter.addAll(rows)

        return adapter
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        if (result is SearchParameters) {
            // Forwards the received parameters unchanged, so this picker closes with them too.
            goBackWithResult(result as Parcelable)
        }
    }

    private fun pickResult(parameter: LanguageFilters?) {
        // Stores the copy in the field before returning, so the fragment's state matches the
        // result it sends back.
        searchParameters = searchParameters.copy(language = parameter)
        goBackWithResult(searchParameters)
    }

    companion object {

        /** Start a SearchLanguageFragment with given search parameters */
        @JvmStatic
        fun screenBuilder(category: GACategory, searchParameters: SearchParameters): ScreenBuilder {
            // The same parameters travel as an extra under "search_home_parameters", and both
            // entry and return use a fade transition.
            return ScreenBuilder(SearchLanguageFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("search_home_parameters", searchParameters)
                    .setReturnTransition(R.transition.fade)
                    .setEntryTransition(R.transition.fade)
        }
    }
}
