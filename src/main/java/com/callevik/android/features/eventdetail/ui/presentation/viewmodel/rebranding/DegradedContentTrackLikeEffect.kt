/*
 * Holds a likeable event and, when invoked, builds a TrackLike effect that carries only that
 * event's id, not the whole event.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class DegradedContentTrackLikeEffect(
    private val likeableEvent: LikeableEvent,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackLike(likeableEvent.eventId)
}
