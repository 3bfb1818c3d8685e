/*
 * A cold Flow that filters an upstream SavedState flow by id membership. Each collect subscribes
 * upstream anew through SavedEventIdFilterCollector.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SavedEventIdFilterFlow(
    val flow: Flow<SavedState>,
    val eventId: String
) : Flow<SavedState> {
    /**
     * Matches on eventId membership in ids, not on a single eventId field.
     */
    override suspend fun collect(collector: FlowCollector<SavedState>) {
        flow.collect(SavedEventIdFilterCollector(collector, eventId))
    }

}
