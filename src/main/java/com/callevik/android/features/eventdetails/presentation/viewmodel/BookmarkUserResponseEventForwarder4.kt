/*
 * Passes every incoming detail event straight through to the held view model's event method.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal class BookmarkUserResponseEventForwarder4(
    private val viewModel: EventDetailViewModel,
) : (EventDetailEvents) -> Unit {
    override fun invoke(event: EventDetailEvents) = viewModel.event(event)
}
