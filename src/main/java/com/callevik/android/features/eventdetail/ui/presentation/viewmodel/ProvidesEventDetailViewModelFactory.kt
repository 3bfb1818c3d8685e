/*
 * Adapts an assisted EventDetailViewModel.Factory to ViewModelProvider.Factory by holding the
 * event id and initial state that the assisted factory needs.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailViewState

internal class ProvidesEventDetailViewModelFactory(
    private val assistedFactory: EventDetailViewModel.Factory,
    private val eventId: String,
    private val initialState: EventDetailViewState
) : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted; every request returns the assisted factory's result, cast to
     * T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        assistedFactory.create(eventId, initialState) as T
}
