package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * A dispatcher that forwards events to [RebrandingDetailViewModel.event].
 */
internal class EventDispatcher(private val viewModel: RebrandingDetailViewModel) : (EventDetailEvents) -> Unit {
    /**
     * Forwards each event unchanged, so ordering and handling stay with the view model.
     */
    override fun invoke(events: EventDetailEvents) {
        viewModel.event(events)
    }
}
