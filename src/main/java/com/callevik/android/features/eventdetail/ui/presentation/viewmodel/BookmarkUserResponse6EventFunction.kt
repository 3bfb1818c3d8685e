/*
 * Binds one EventDetailViewModel and exposes its event function as a Function1 value that forwards
 * each EventDetailEvents unchanged.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Function reference to [EventDetailViewModel.event].
 */
internal class BookmarkUserResponse6EventFunction(
    @JvmField
    internal val receiver: EventDetailViewModel,
) : Function1<EventDetailEvents, Unit> {
  override operator fun invoke(event: EventDetailEvents) {
    // The receiver is fixed at construction.
    receiver.event(event)
  }
}
