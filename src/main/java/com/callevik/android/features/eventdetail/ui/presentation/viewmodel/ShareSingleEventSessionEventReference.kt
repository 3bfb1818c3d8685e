/*
 * Exposes an EventDetailViewModel's event method as an (EventDetailEvents) -> Unit value. Both the
 * receiver and the event are cast before the call, so the receiver must be that view model.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.shared.presentation.Event
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("detekt.FunctionNaming")
internal class ShareSingleEventSessionEventReference(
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
