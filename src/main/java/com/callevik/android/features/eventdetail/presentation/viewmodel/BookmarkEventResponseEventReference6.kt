/*
 * Bound reference that routes EventDetailEvents to the view model's event method, casting each
 * argument to Event first; a mismatched receiver or event throws ClassCastException.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.shared.presentation.Event
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BookmarkEventResponseEventReference6(boundReceiver: Any?) : FunctionReferenceImpl(1, boundReceiver, EventDetailViewModel::class.java, "event", "event(Lcom/callevik/android/shared/presentation/Event;)V", 0), (EventDetailEvents) -> Unit {
    override fun invoke(event: EventDetailEvents) {
        (receiver as EventDetailViewModel).event(event as Event)
    }
}
