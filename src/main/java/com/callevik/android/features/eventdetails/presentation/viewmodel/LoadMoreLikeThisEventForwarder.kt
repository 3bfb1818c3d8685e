/*
 * Relays each incoming detail event, unchanged, to the view model's event method.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class LoadMoreLikeThisEventForwarder(
    private val viewModel: EventDetailViewModel,
) : (EventDetailEvents) -> Unit {
    override fun invoke(event: EventDetailEvents) = viewModel.event(event)
}
