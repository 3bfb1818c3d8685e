/*
 * Shows a carousel of related events whose adapter is held by RelatedEventsViewModel. A state
 * layout switches between loading and content while the view model's network operation runs.
 * initialize must be called with the view model and a lifecycle owner. If the adapter already
 * exists, it is shown at once; otherwise the component observes network events and attaches the
 * adapter when the status reaches DONE.
 */
package com.callevik.attendee.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.databinding.EventRelatedEventComponentBinding
import com.callevik.attendee.event.viewModel.RelatedEventsViewModel
import com.callevik.viewmodel.GenericNetworkOperation
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus

class RelatedEventCarouselComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val relatedEventsBinding =
        EventRelatedEventComponentBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    var title: String
        get() = relatedEventsBinding.title.text.toString()
        set(value) {
            relatedEventsBinding.title.text = value
        }

    fun initialize(
        viewModel: RelatedEventsViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // With an adapter already present, no observer is registered and the list appears
        // immediately.
        if (viewModel.adapter != null) {
            displayRelatedEvents(viewModel)
        } else {
            // The observer is tied to lifecycleOwner, so updates stop when that owner is
            // destroyed.
            viewModel.networkEvent.observe(lifecycleOwner, { onRelatedEventNetworkStatus(it, viewModel) })
        }
    }

    private fun onRelatedEventNetworkStatus(operation: NetworkEvent<GenericNetworkOperation>, viewModel: RelatedEventsViewModel) {
        when (operation.status) {
            NetworkStatus.RUNNING -> relatedEventsBinding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> displayRelatedEvents(viewModel)
            else -> relatedEventsBinding.stateLayout.showContentState()
        }
    }

    private fun displayRelatedEvents(viewModel: RelatedEventsViewModel) {
        // An adapter already attached to the recycler is kept, so repeated DONE events do not
        // rebind it.
        if (viewModel.adapter == null || relatedEventsBinding.recyclerview.adapter == null) {
            relatedEventsBinding.recyclerview.adapter = viewModel.adapter
        }
        relatedEventsBinding.stateLayout.showContentState()
    }
}
