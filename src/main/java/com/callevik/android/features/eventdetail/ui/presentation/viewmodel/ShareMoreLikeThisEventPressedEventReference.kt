/*
 * Adapts an EventDetailViewModel into an (EventDetailEvents) -> Unit function. invoke casts the
 * receiver and passes the event, typed as the shared Event, to its event method.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.shared.presentation.Event
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("detekt.FunctionNaming")
internal class ShareMoreLikeThisEventPressedEventReference(
    receiver: Any
) : (EventDetailEvents) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    EventDetailViewModel::class.java,
    "event",
    "event(Lcom/callevik/android/shared/presentation/Event;)V",
    0
) {
    override fun invoke(event: EventDetailEvents) {
        return (receiver as EventDetailViewModel).event(event as Event)
    }
}
