/*
 * Forwards each detail event it receives, unchanged, to the view model's event method.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class BookmarkUserResponseEventForwarder2(
    private val viewModel: EventDetailViewModel,
) : (EventDetailEvents) -> Unit {
    override fun invoke(event: EventDetailEvents) = viewModel.event(event)
}
