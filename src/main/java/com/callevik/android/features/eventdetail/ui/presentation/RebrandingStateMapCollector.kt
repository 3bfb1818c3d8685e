/*
 * Converts each upstream item into a screen state via the fragment's rebranding view model and
 * passes it downstream, one emission per input.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that maps RebrandingDetailComponent to RebrandingDetailScreenState
 */
internal class RebrandingStateMapCollector<T>(
    private val collector: FlowCollector<RebrandingDetailScreenState>,
    private val fragment: EventDetailFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An item that is not a RebrandingDetailComponent throws ClassCastException here, which
        // ends collection.
        val component = value as RebrandingDetailComponent
        val state = fragment.rebrandingViewModel.toState(component, fragment.getPreloadedInfo())
        collector.emit(state)
    }
}
