/*
 * Adapts EventDetailViewModel to a suspend (SavedState) -> Unit, the shape onEach accepts, and
 * forwards each state to handleBookmarkEventResponse.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState

internal class SubscribeToSavedEventsHandler(
    val model: EventDetailViewModel
) : suspend (SavedState) -> Unit {
    override suspend fun invoke(state: SavedState) {
        model.handleBookmarkEventResponse(state)
    }
}
