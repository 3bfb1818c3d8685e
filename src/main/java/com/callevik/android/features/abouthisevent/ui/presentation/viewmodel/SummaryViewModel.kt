package com.callevik.android.features.abouthisevent.ui.presentation.viewmodel

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.abouthisevent.ui.presentation.SummaryViewState
import com.callevik.android.features.aboutthisevent.core.domain.usecase.GetEventAbout
import com.callevik.android.shared.presentation.MviViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class SummaryViewModel @Inject constructor(
    private val getEventAbout: GetEventAbout,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<SummaryViewState, SummaryEvents, Any>(
    initialViewState = SummaryViewState.Loading,
    dispatcher = dispatcher
) {

    /**
     * Empty until an event id is supplied; nothing here sets it.
     */
    private var eventId: String = ""

    /**
     * Receives screen events; no event type exists yet, so nothing is handled.
     */
    override suspend fun handleEvent(event: SummaryEvents) {

    }
}
