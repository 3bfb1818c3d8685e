/*
 * Base for list screens built from a header, a swipe-to-refresh RecyclerView and a state layout,
 * with subclasses supplying the adapter and the reload logic. The adapter is built in onCreate,
 * before createBinding attaches it to the RecyclerView. render runs on every resume, and the base
 * version only stops the refresh spinner. Pulling to refresh calls reload, and the back button
 * first scrolls the list to the top before it leaves the screen.
 */
package com.callevik.attendee.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.databinding.AbstractListFragmentBinding
import com.callevik.common.utilities.InstanceState
import com.callevik.shared.fragments.CommonFragment

abstract class AbstractListFragment<ListType> : CommonFragment<AbstractListFragmentBinding>() {

    @InstanceState
    protected var selectedTab = 0

    /**
     * Replaced by createAdapter in onCreate, so this initial instance is discarded before any
     * binding uses it.
     */
    var adapter: CommonAdapter = CommonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = createAdapter()
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractListFragmentBinding {
        val binding = AbstractListFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.header.binding.toolbar)

        binding.recyclerview.adapter = adapter

        binding.stateLayout.apply {
            bottomSpacerWeight = 3f
        }

        binding.swipeRefreshLayout.setOnRefreshListener { reload() }
        binding.emptyLayoutWrapper.visibility = View.GONE
        return binding
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    override fun onBackPressed() {
        val binding: AbstractListFragmentBinding? = getBinding()
        if (null != binding) {
            // canScrollVertically(-1) is true whenever the list is not at the top. In that case
            // back is consumed by jumping to position 0 and expanding the header, and a second
            // press then leaves.
            if (binding.recyclerview.canScrollVertically(-1)) {
                binding.recyclerview.scrollToPosition(0)
                binding.header.setExpanded(true)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun setActionBarTitle(title: CharSequence?) {
        getBinding()?.let {
            it.header.title = title.toString()
            it.header.binding.toolbar.title = title
        }
    }

    fun setSubtitle(subtitle: CharSequence?) {
        getBinding()?.let {
            it.header.subtitle = subtitle?.toString()
        }
    }

    /**
     * Overrides should call super, since this is the only place that clears the spinner started by
     * a pull to refresh.
     */
    protected open fun render() {
        getBinding()?.let {
            it.swipeRefreshLayout.isRefreshing = false
        }
    }

    protected open fun bindTabLayout(binding: AbstractListFragmentBinding) {
        // do nothing - override if needed
    }

    abstract fun createAdapter() : CommonAdapter

    /**
     * Triggered by the swipe gesture; the refresh spinner stays visible until render runs.
     */
    protected abstract fun reload()

}
