/*
 * Captures an id at construction and emits a TrackLike effect for it on every invocation.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class BookmarkEventBranch1LikeEffect(
    private val id: String,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackLike(
        id = id,
    )
}
