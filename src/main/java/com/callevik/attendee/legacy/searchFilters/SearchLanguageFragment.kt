/*
 * Shows a single-choice list of language filters for a search and sends the updated
 * SearchParameters back to the previous screen when a row is tapped. The base picker fragment
 * hosts the adapter and holds the inherited searchParameters. This subclass sets the toolbar and
 * title, builds an "any" row followed by one row per LanguageFilters value, and copies the chosen
 * language into searchParameters before going back. screenBuilder passes the starting parameters
 * under "search_home_parameters" with fade transitions both ways.
 */
package com.callevik.attendee.legacy.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.searchFilters.holders.SuggestionRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.search.LanguageFilters
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

class SearchLanguageFragment : AbstractPickerFilterFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterSuggestionFragmentBinding {
        return super.createBinding(inflater, container).apply {
            setToolbar(header.binding.toolbar)
            header.setTitle(getString(R.string.language_picker_title))
        }
    }

    override fun createAdapter(): CommonAdapter {
        // The !! throws if the fragment is not attached, so createAdapter must only run while a
        // context exists.
        val context = context!!
        return CommonAdapter().apply {
            addAll(mutableListOf<SuggestionRow>().apply {
                val anyString = context.getString(R.string.language_picker_any)
                // A null language means no language filter, so the "any" row is marked selected
                // exactly in that case.
                val isAnySelected = searchParameters.language == null
                val anyCallback = { pickResult(null) }
                add(SuggestionRow(anyString, isAnySelected, anyCallback))

                addAll(LanguageFilters.values().map { language ->
                    val title = getString(language.titleRes)
                    // Selection is matched by serialized name rather than by enum identity.
                    val isSelected = language.getSerializedName() == searchParameters.language?.getSerializedName()
                    val categoryCallback = { pickResult(language) }

                    SuggestionRow(title, isSelected, categoryCallback)
                })
            })
        }
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        // Only a SearchParameters result is forwarded to the caller; any other result type gets
        // just the base handling.
        if (result is SearchParameters) goBackWithResult(result)
    }

    private fun pickResult(newLanguage: LanguageFilters?) {
        // copy keeps every other filter and replaces only the language, so picking "any" passes
        // null and clears it.
        searchParameters = searchParameters.copy(language = newLanguage)
        goBackWithResult(searchParameters)
    }

    companion object {
        @JvmStatic
        fun screenBuilder(category: AnalyticsCategory, searchParameters: SearchParameters): ScreenBuilder {
            // The fragment is opened with a copy of the caller's current parameters, and the
            // picked value comes back through goBackWithResult.
            return ScreenBuilder(SearchLanguageFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra("search_home_parameters", searchParameters)
                .setReturnTransition(R.transition.fade)
                .setEntryTransition(R.transition.fade)
        }
    }
}
