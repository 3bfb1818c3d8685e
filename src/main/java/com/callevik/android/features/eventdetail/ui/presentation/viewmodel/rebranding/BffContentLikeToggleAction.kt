/*
 * Turns a tap into a like or unlike for one event. It converts the captured event info to a
 * likeable event and sends Disliked if the event is already liked, or Liked otherwise. It then
 * gives the effect sink a factory that builds a TrackLike effect for the same likeable event.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toLikeable
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

class BffContentLikeToggleAction(
    private val info: EventInfo,
    private val events: (EventDetailEvents) -> Unit,
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val likeableEvent = info.toLikeable()
        // The branch reads the liked flag from the info captured at construction, so each instance
        // always toggles from that snapshot.
        val eventDetailEvent = if (info.liked) {
            EventDetailEvents.Disliked(likeableEvent)
        } else {
            EventDetailEvents.Liked(likeableEvent)
        }
        events(eventDetailEvent)
        // The effect goes out only after the state event has been sent.
        effect(BffContentTrackLikeEffect(likeableEvent))
    }
}
