/*
 * Shows the order's related events in a horizontal list with loading and content states driven by
 * RelatedEventsViewModel. initialize either attaches an adapter the view model already has or
 * waits for its network event to finish. setVisibilityListener can be added separately to report
 * the event IDs of rows seen during scrolling.
 */
package com.callevik.attendee.legacy.orderconfirmation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevik.android.shared.presentation.view.isVisible
import com.callevik.attendee.databinding.EventRelatedEventComponentBinding
import com.callevik.attendee.legacy.common.holders.FeedMiniEventRow
import com.callevik.attendee.legacy.orderconfirmation.viewmodel.RelatedEventsViewModel
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus

/** Carousel view showing events related to an order */
class RelatedEventCarouselComponent constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attached at once, so the layout exists from
     * construction onward.
     */
    private val relatedEventsBinding =
        EventRelatedEventComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * An existing adapter is shown at once. Otherwise the view waits for the view model's network
     * event. Each call made while the adapter is absent registers another observer.
     */
    fun initialize(viewModel: RelatedEventsViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.adapter?.let {
            displayRelatedEvents(viewModel)
        } ?: run {
            viewModel.networkEvent.observe(lifecycleOwner, { networkEvent ->
                onRelatedEventNetworkStatus(networkEvent, viewModel)
            })
        }
    }

    // ------ Callback functions -----

    private fun onRelatedEventNetworkStatus(
        networkEvent: NetworkEvent<GenericNetworkOperation>,
        viewModel: RelatedEventsViewModel,
    ) {
        // RUNNING shows the loader and DONE attaches the adapter. Any other status only switches
        // back to the content state and attaches nothing.
        when (networkEvent.status) {
            NetworkStatus.RUNNING -> relatedEventsBinding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> displayRelatedEvents(viewModel)
            else -> relatedEventsBinding.stateLayout.showContentState()
        }
    }

    // ----- Helper functions ------
    private fun displayRelatedEvents(viewModel: RelatedEventsViewModel) {
        // The adapter is assigned only when the list has none yet, or when the view model's
        // adapter is null, which clears it. When both adapters are set, the list keeps the one it
        // already has.
        if (viewModel.adapter == null || relatedEventsBinding.recyclerview.adapter == null) {
            relatedEventsBinding.recyclerview.adapter = viewModel.adapter
        }
        relatedEventsBinding.stateLayout.showContentState()
    }

    /**
     * Every call adds another scroll listener to the list.
     */
    fun setVisibilityListener(viewModel: RelatedEventsViewModel, onShown: (String) -> Unit) {
        relatedEventsBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                checkVisibility(
                    recyclerView = recyclerView,
                    viewModel = viewModel,
                    onShown = onShown,
                )
            }
        })
    }

    private fun checkVisibility(
        recyclerView: RecyclerView,
        viewModel: RelatedEventsViewModel,
        onShown: (String) -> Unit,
    ) {
        // Throws if the list uses a layout manager other than LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // A position of -1 means no row is visible, for example in an empty list, so nothing is
        // reported.
        if (firstVisibleItem == -1 || lastVisibleItem == -1 || firstVisibleItem > lastVisibleItem) {
            return
        }

        for (i in firstVisibleItem..lastVisibleItem) {
            val view = layoutManager.findViewByPosition(i)
            // Only rows whose view passes isVisible(0.25f) and whose adapter item is a
            // FeedMiniEventRow report an eventId. The same event can be reported again on later
            // scrolls.
            if (view.isVisible(0.25f)) {
                (viewModel.adapter.getItem(i) as? FeedMiniEventRow)?.let {
                    onShown(it.eventId)
                }
            }
        }
    }

    /**
     * Reads from and writes to the title TextView in the inflated layout.
     */
    var title: String
        get() = relatedEventsBinding.title.text.toString()
        set(value) {
            relatedEventsBinding.title.text = value
        }
}
