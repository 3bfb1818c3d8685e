/*
 * Exposes EventDetailViewModel.event as a Function1 object tied to one receiver, forwarding each
 * event it gets.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Function reference to [EventDetailViewModel.event].
 */
internal class MoreLikeThisSuccessEventFunction(
    @JvmField
    internal val receiver: EventDetailViewModel,
) : Function1<EventDetailEvents, Unit> {
  override operator fun invoke(event: EventDetailEvents) {
    receiver.event(event)
  }
}
