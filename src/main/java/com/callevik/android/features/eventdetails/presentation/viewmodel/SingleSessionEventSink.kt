/*
 * Passes every event it receives straight to the view model's event method, with no handling of
 * its own.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class SingleSessionEventSink(
    private val viewModel: EventDetailViewModel
) : (EventDetailEvents) -> Unit {
    override fun invoke(singleEvent: EventDetailEvents) = viewModel.event(singleEvent)
}
