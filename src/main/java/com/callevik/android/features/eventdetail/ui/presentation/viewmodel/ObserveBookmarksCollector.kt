/*
 * Collects bookmark id sets from a flow and hands each emitted set to the view model's state as an
 * ObserveBookmarksUpdate.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private class ObserveBookmarksCollector<T>(
    private val viewModel: RebrandingDetailViewModel,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        viewModel.state(ObserveBookmarksUpdate(value, viewModel))
    }
}
