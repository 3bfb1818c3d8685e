/*
 * Wraps a GetShareableEvent as a three-argument function that builds a ShareableEvent from one
 * session, its event info and venue by calling from. FunctionReferenceImpl records arity 3,
 * GetShareableEvent as owner, the name and the JVM signature.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.domain.usecase.GetShareableEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string is split across lines but must read as one descriptor whose types match the
 * from method exactly.
 */
@Suppress("detekt.FunctionNaming")
internal class ShareSingleEventSessionFromReference(receiver: Any) :
    (EventSessions.Single, EventInfo, Venue) -> ShareableEvent, FunctionReferenceImpl(
    3,
    receiver,
    GetShareableEvent::class.java,
    "from",
    "from(" +
        "Lcom/callevik/android/features/eventdetail/" +
        "domain/model/EventSessions\$Single;" +
        "Lcom/callevik/android/features/eventdetail/" +
        "domain/model/EventInfo;Lcom/callevik/android/features/eventdetail/" +
        "domain/model/Venue;" +
        ")Lcom/callevik/android/features/eventdetail/" +
        "domain/di/ShareableEvent;",
    0
) {
    override fun invoke(
        eventSession: EventSessions.Single,
        info: EventInfo,
        venue: Venue
    ): ShareableEvent {
        // The receiver is cast on every call, so it must be a GetShareableEvent, otherwise invoke
        // throws ClassCastException.
        return (receiver as GetShareableEvent).from(eventSession, info, venue)
    }
}
