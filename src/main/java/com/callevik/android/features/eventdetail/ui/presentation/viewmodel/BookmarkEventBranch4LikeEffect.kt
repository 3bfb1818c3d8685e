/*
 * Emits TrackLike for the captured id, the same output as BookmarkEventBranch1LikeEffect for an
 * equal id.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class BookmarkEventBranch4LikeEffect(
    private val id: String,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackLike(
        id = id,
    )
}
