/*
 * Emits TrackDislike for the captured id, the same output as BookmarkEventBranch2DislikeEffect for
 * an equal id.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class BookmarkEventBranch3DislikeEffect(
    private val id: String,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackDislike(
        id = id,
    )
}
