/*
 * Toggles the like state of the given event and records the tap for tracking.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

/**
 * Action for the like/dislike button.
 *
 * Emits [EventDetailEvents.Liked] or [EventDetailEvents.Disliked] depending on [liked],
 * and dispatches [EventDetailEffects.TrackLike].
 */
internal class LikeAction(
    private val likeableEvent: LikeableEvent?,
    private val events: (EventDetailEvents) -> Unit,
    private val liked: Boolean,
    private val effect: (() -> EventDetailEffects) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null event makes the tap do nothing, with no event and no tracking effect.
        likeableEvent?.let {
            // liked holds the current state, so true sends Disliked and false sends Liked.
            when (liked) {
                true -> events(EventDetailEvents.Disliked(it))
                false -> events(EventDetailEvents.Liked(it))
            }

            // The tracking effect is sent after the like or dislike event.
            effect { EventDetailEffects.TrackLike(it.eventId) }
        }
    }
}
