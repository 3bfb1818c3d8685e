/*
 * Base screen for single-choice search filter pickers. It wires the toolbar and a subclass-built
 * adapter into a list, returns the search parameters on up or back, and scrolls to the selected
 * row on each resume.
 */
package com.callevik.attendee.legacy.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.searchFilters.holders.SuggestionRow
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment

abstract class AbstractPickerFilterFragment : CommonFragment<SearchFilterSuggestionFragmentBinding>() {

    /**
     * Marked required under SEARCH_HOME_PARAMETERS; it marks the selected row and is handed back
     * on exit.
     */
    @InstanceState(required = true, value = SEARCH_HOME_PARAMETERS)
    lateinit var searchParameters: SearchParameters
    lateinit var adapter: CommonAdapter

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchFilterSuggestionFragmentBinding {
        return SearchFilterSuggestionFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            setToolbar(header.binding.toolbar)
            // createAdapter runs during inflation, so adapter is set before render reads it.
            adapter = createAdapter()
            recyclerView.adapter = adapter
        }
    }

    abstract fun createAdapter(): CommonAdapter

    override fun onResume() {
        super.onResume()
        render()
    }

    override fun onUpPressed() {
        goBackWithResult(searchParameters)
    }
    override fun onBackPressed() {
        goBackWithResult(searchParameters)
    }
    /**
     * Scrolls to each selected SuggestionRow in turn, so the last selected one wins; does nothing
     * once the binding is gone.
     */
    protected fun render() {
        val binding = binding ?: return
        for (i in 0 until adapter.itemCount) {
            val item: BaseRow? = adapter.getItem(i)
            if (item is SuggestionRow) {
                if (item.selected) {
                    binding.recyclerView.scrollToPosition(i)
                }
            }
        }
    }
}
