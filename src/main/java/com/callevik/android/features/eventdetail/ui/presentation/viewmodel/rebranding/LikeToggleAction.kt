/*
 * Toggles the like state of one event by mapping the held EventInfo to a likeable event once and
 * then sending either a like or a dislike event. It then queues a tracking effect built from that
 * same likeable object.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toLikeable
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

internal class LikeToggleAction(
    private val info: EventInfo,
    private val events: (EventDetailEvents) -> Unit,
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val likeableEvent = info.toLikeable()
        // The held liked flag picks the event: true sends Disliked and false sends Liked.
        if (info.liked) {
            events(EventDetailEvents.Disliked(likeableEvent))
        } else {
            events(EventDetailEvents.Liked(likeableEvent))
        }

        // Tracking is queued on both branches, after the like or dislike event has been sent.
        effect(
            TrackLikeEffect(
                likeableEvent = likeableEvent
            )
        )
    }
}
