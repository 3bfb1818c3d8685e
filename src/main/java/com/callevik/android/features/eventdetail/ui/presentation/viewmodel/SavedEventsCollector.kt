/*
 * Forwards every SavedState it is invoked with to the event sink and does not check ids itself;
 * SavedEventsFilterFlow is the shown type that does that check.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState

/**
 * Collects [SavedState] and notifies [event] with [EventDetailEvents.BookmarkEventReceived].
 */
internal class SavedEventsCollector(
    private val event: (event: EventDetailEvents) -> Unit
) {
    suspend operator fun invoke(state: SavedState) {
        event(EventDetailEvents.BookmarkEventReceived(state))
    }
}
