/*
 * Exposes the view model's event call as a function value, passing each event straight through.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

internal class EventDetailViewModelOnFetchSuccessReceived3Event(
    private val receiver: EventDetailViewModel,
) : (EventDetailEvents) -> Unit {
    override fun invoke(event: EventDetailEvents) = receiver.event(event) }
