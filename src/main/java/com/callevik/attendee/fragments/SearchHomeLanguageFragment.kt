/*
 * Lets the user pick a search language: an "any" row comes first, then one row per LanguageFilters
 * value, and the row matching searchParameters.language is marked selected. Tapping a row copies
 * searchParameters with that language and returns it through goBackWithResult. A SearchParameters
 * result coming back from another screen is returned the same way. The parent's createBinding
 * builds the adapter before the title is set here.
 */
package com.callevik.attendee.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.home.SuggestionRow
import com.callevik.attendee.databinding.DestinationSuggestionFragmentBinding
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.search.LanguageFilters
import com.callevik.models.search.SearchParameters
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder

class SearchHomeLanguageFragment : SearchHomeSuggestionFragment() {
    companion object {
        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory, searchParameters: SearchParameters): ScreenBuilder {
            return ScreenBuilder(SearchHomeLanguageFragment::class.java)
                .setGaCategory(category)
                .putExtra(SEARCH_HOME_PARAMETERS, searchParameters)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DestinationSuggestionFragmentBinding {
        return super.createBinding(inflater, container).also {
            setToolbar(it.header.binding.toolbar)
            it.header.setTitle(getString(R.string.language_picker_title))
        }
    }

    override fun createAdapter() = CommonAdapter().apply {
        val selectLang = context!!.getString(R.string.language_picker_any)
        // A null language means no filter, so this row is selected only when no language is
        // chosen.
        add(SuggestionRow(selectLang, searchParameters.language == null) { pickResult(null) })

        val rows: List<BaseRow> = LanguageFilters.values()
            .map {
                // Rows are matched by serializedName, not by the value itself.
                val isSelected = it.serializedName == searchParameters.language?.serializedName
                SuggestionRow(getString(it.titleRes), isSelected) { pickResult(it) }
            }
        addAll(rows)
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        if (result is SearchParameters) {
            goBackWithResult(result)
        }
    }

    private fun pickResult(language: LanguageFilters?) {
        searchParameters = searchParameters.copy(language = language)
        goBackWithResult(searchParameters)
    }
}
