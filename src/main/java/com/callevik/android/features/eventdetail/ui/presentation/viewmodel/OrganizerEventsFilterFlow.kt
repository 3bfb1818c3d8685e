package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.features.eventdetail.domain.model.Organizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] decorator which filters decorated flow items.
 * Items which [SavedStateUser.profileId] contains [Organizer.Info.id] will be redirected into collector.
 *
 * @param flow Flow of plain values of type [SavedStateUser]
 * @param organizer [Organizer] whose id the elements from [flow] are matched against.
 */
class OrganizerEventsFilterFlow(
    private val flow: Flow<SavedStateUser>,
    private val organizer: Organizer
) : Flow<SavedStateUser> {
    /**
     * The flow is cold. Nothing is read from the upstream until a collector is attached.
     */
    override suspend fun collect(collector: FlowCollector<SavedStateUser>) {
        // Each collect call wraps its own collector, so every collection is filtered on its own.
        // The upstream is collected in the caller's coroutine, and nothing is buffered.
        flow.collect(OrganizerEventsFilterCollector(collector, organizer))
    }
}
