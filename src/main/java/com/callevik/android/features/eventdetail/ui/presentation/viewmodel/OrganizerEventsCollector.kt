package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.features.eventdetail.domain.model.Organizer

/**
 * Notifies [event] with [EventDetailEvents.FollowEventReceived] for each collected user.
 * Notification includes the user and the [Organizer.Info.name] of [organizer],
 * which is expected to be an [Organizer.Info].
 */
internal class OrganizerEventsCollector(
    private val event: (event: EventDetailEvents) -> Unit,
    private val organizer: Organizer
) {
    suspend operator fun invoke(user: SavedStateUser) {
        // The cast happens on each invoke, not at construction. A non-Info organizer fails only
        // when the first user arrives.
        event(
            EventDetailEvents.FollowEventReceived(
                user,
                (organizer as Organizer.Info).name
            )
        )
    }
}
