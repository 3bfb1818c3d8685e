/*
 * Captures an id at construction and emits a TrackDislike effect for it on each invocation.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal class BookmarkEventBranch2DislikeEffect(
    private val id: String,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackDislike(
        id = id,
    )
}
