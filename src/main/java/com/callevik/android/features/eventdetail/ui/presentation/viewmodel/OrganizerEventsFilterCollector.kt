package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.features.eventdetail.domain.model.Organizer
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator which filters decorated collector actions.
 * Actions emit only in case if [SavedStateUser.profileId] contains [Organizer.Info.id] inside.
 */
internal class OrganizerEventsFilterCollector(
    private val collector: FlowCollector<SavedStateUser>,
    private val organizer: Organizer
) : FlowCollector<SavedStateUser> {
    override suspend fun emit(value: SavedStateUser) {
        // The organizer must be an Organizer.Info, since any other subtype makes this cast throw.
        // The check runs on every emitted value, not once at construction.
        if (value.profileId.contains((organizer as Organizer.Info).id)) {
            // Values that fail the check are dropped without notice, and the upstream flow keeps
            // running.
            collector.emit(value)
        }
    }
}
