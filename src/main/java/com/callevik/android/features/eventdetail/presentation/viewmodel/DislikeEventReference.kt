package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.shared.presentation.Event
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to EventDetailViewModel.event; the name and signature strings feed reflection
 * and equality of the reference.
 */
internal class DislikeEventReference(boundReceiver: Any?) : FunctionReferenceImpl(1, boundReceiver, EventDetailViewModel::class.java, "event", "event(Lcom/callevik/android/shared/presentation/Event;)V", 0), (EventDetailEvents) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not the view model or event is not an Event.
     */
    override fun invoke(event: EventDetailEvents) {
        (receiver as EventDetailViewModel).event(event as Event)
    }
}
