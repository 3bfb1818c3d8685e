package com.callevik.attendee.searchFilters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.databinding.SearchFilterSuggestionFragmentBinding
import com.callevik.attendee.searchFilters.holders.SuggestionRow
import com.callevik.common.utilities.InstanceState
import com.callevik.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment

const val SEARCH_HOME_PARAMETERS = "search_home_parameters"

/**
 * Base fragment used to create a list of suggestions to be chosen.  Each implementation shall provide its own set of [BaseRow] implementations to be displayed to the end user.
 */
abstract class AbstractPickerFilterFragment : CommonFragment<SearchFilterSuggestionFragmentBinding>() {

    lateinit var adapter: CommonAdapter

    /**
     * Required instance state: the fragment expects these parameters among its arguments under
     * SEARCH_HOME_PARAMETERS.
     */
    @InstanceState(value = SEARCH_HOME_PARAMETERS, required = true)
    lateinit var searchParameters: SearchParameters

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterSuggestionFragmentBinding {
        return SearchFilterSuggestionFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(header.binding.toolbar)
            // The adapter is rebuilt on each binding creation, so rows reflect the current
            // searchParameters each time the view is recreated.
            adapter = createAdapter()
            recyclerView.adapter = adapter
        }
    }

    /**
     * Initialize class adapters
     */
    abstract fun createAdapter(): CommonAdapter

    /**
     * Rendering on resume scrolls to the selection again after the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        render()
    }

    /**
     * User pressed on up icon of the header menu.
     */
    override fun onUpPressed() {
        // Up and back both return the current parameters, so leaving without a pick still hands
        // back a result.
        goBackWithResult(searchParameters)
    }

    /**
     * User pressed back button.
     */
    override fun onBackPressed() {
        goBackWithResult(searchParameters)
    }

    protected fun render() {
        // Returns early when the view is gone, so this never touches a destroyed binding.
        val binding = binding ?: return

        // Scrolls to every selected row in adapter order, so the last selected row ends up in
        // view.
        repeat(adapter.itemCount) { position ->
            val item = adapter.getItem(position)
            if (item is SuggestionRow && item.selected) {
                binding.recyclerView.scrollToPosition(position)
            }
        }
    }


}
