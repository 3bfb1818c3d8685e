package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.shared.presentation.Event
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same bound reference to EventDetailViewModel.event; the cast of event to Event fails for any other
 * event type.
 */
internal class BookmarkEventResponseEventReference2(boundReceiver: Any?) : FunctionReferenceImpl(1, boundReceiver, EventDetailViewModel::class.java, "event", "event(Lcom/callevik/android/shared/presentation/Event;)V", 0), (EventDetailEvents) -> Unit {
    override fun invoke(event: EventDetailEvents) {
        (receiver as EventDetailViewModel).event(event as Event)
    }
}
