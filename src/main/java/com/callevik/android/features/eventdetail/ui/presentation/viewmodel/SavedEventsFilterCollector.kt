package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] decorator which filters decorated collector actions.
 * Actions emit only in case [SavedState.ids] contains the [handler]'s event id.
 */
internal class SavedEventsFilterCollector(
    private val collector: FlowCollector<SavedState>,
    private val handler: DomainEffectHandler
) : FlowCollector<SavedState> {
    override suspend fun emit(value: SavedState) {
        // The eventId is read from the handler on every value. A change to it takes effect on the
        // next emission.
        if (value.ids.contains(handler.eventId)) {
            // Non-matching states are dropped, and collection continues.
            collector.emit(value)
        }
    }
}
