package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] decorator which filters saved state elements and redirects them to collector.
 * Only elements whose ids contain [DomainEffectHandler.eventId] are passed on.
 */
internal class SavedEventsFilterFlow(
    private val flow: Flow<SavedState>,
    private val handler: DomainEffectHandler
) : Flow<SavedState> {
    override suspend fun collect(collector: FlowCollector<SavedState>) {
        // Every collection gets a fresh filter around the caller's collector.
        flow.collect(SavedEventsFilterCollector(collector, handler))
    }
}
