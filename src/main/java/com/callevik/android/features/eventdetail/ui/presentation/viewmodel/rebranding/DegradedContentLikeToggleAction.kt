/*
 * Toggles the like on one event by sending Liked or Disliked through the events callback, then
 * handing a like-tracking effect factory to the effect callback.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toLikeable
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

internal class DegradedContentLikeToggleAction(
    private val info: EventInfo,
    private val events: (EventDetailEvents) -> Unit,
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val event = info.toLikeable()
        events(
            if (info.liked) {
                EventDetailEvents.Disliked(event)
            } else {
                EventDetailEvents.Liked(event)
            },
        )
        // Info is fixed at construction, so calling this twice sends the same event again rather
        // than toggling back.
        effect(DegradedContentTrackLikeEffect(event))
    }
}
