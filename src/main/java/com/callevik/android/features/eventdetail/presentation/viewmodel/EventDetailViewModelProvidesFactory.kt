/*
 * ViewModelProvider.Factory that builds the event-detail view model through the assisted factory,
 * using the event id and initial state fixed at construction.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.callevik.android.features.eventdetail.presentation.EventDetailViewState

class EventDetailViewModelProvidesFactory internal constructor(
    private val assistedFactory: EventDetailViewModel.Factory,
    private val eventId: String,
    private val initialState: EventDetailViewState
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; the unchecked cast relies on the caller requesting the type the
     * assisted factory returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        assistedFactory.create(eventId, initialState) as T
}
