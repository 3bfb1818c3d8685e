package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.shared.presentation.Event
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the view model's event method, taking EventDetailEvents and handing it on as
 * an Event.
 */
internal class DislikeEventReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1, receiver, EventDetailViewModel::class.java, "event", "event(Lcom/callevik/android/shared/presentation/Event;)V", 0
),
    Function1<EventDetailEvents, Unit> {
    /**
     * Throws ClassCastException if event is not an Event or the receiver is not an
     * EventDetailViewModel.
     */
    override fun invoke(event: EventDetailEvents) {
        (receiver as EventDetailViewModel).event(event as Event)
    }
}
