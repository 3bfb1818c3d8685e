/*
 * Effect factory used by the like toggle: each call builds a TrackLike effect from only the event
 * id of the captured likeable event, not the whole event.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentTrackLikeEffect(
    private val likeableEvent: LikeableEvent,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.TrackLike(likeableEvent.eventId)
    }
}
