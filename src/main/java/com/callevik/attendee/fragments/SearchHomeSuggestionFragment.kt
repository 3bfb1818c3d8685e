/*
 * Base for the search-home picker screens. It inflates the shared suggestion layout, gets the
 * subclass's adapter through createAdapter and attaches it to the list. Subclasses read
 * searchParameters to mark the selected row and replace it before returning a result.
 */
package com.callevik.attendee.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.feed.FeedSuggestionRow
import com.callevik.attendee.databinding.DestinationSuggestionFragmentBinding
import com.callevik.common.utilities.InstanceState
import com.callevik.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment

abstract class SearchHomeSuggestionFragment : CommonFragment<DestinationSuggestionFragmentBinding>() {
    @InstanceState(required = true, value = SEARCH_HOME_PARAMETERS)
    lateinit var searchParameters: SearchParameters
    lateinit var adapter: CommonAdapter

    abstract fun createAdapter(): CommonAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DestinationSuggestionFragmentBinding {
        return DestinationSuggestionFragmentBinding.inflate(inflater, container, false).also { binding ->
            setToolbar(binding.header.binding.toolbar)
            // This runs before any subclass code that follows its super.createBinding call, so
            // createAdapter can read searchParameters but nothing that code sets up.
            adapter = createAdapter()
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    // Scrolls the list to the selected suggestion row
    protected fun render() {
        // Only FeedSuggestionRow items are checked. Each selected row scrolls the list again, so
        // when several are selected the last one wins.
        binding?.let { destinationSuggestionBinding ->
            for (i in 0 until adapter.itemCount) {
                (adapter.getItem(i) as? FeedSuggestionRow)?.let { row ->
                    if (row.selected) {
                        destinationSuggestionBinding.recyclerView.scrollToPosition(i)
                    }
                }
            }
        }
    }
}
