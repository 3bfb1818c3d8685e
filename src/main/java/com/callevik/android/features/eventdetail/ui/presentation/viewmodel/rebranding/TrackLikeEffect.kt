/*
 * Keeps the whole likeable event, but when invoked it passes only its eventId into the TrackLike
 * effect, so no other field reaches tracking.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class TrackLikeEffect(private val likeableEvent: LikeableEvent) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackLike(likeableEvent.eventId)
}
