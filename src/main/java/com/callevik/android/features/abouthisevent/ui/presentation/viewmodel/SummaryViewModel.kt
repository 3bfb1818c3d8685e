/*
 * Drives the summary screen: the screen stores an event id, then sends Load, and the view model
 * fetches that event's description through GetEventAbout. The outcome goes to SummaryReducer's
 * success or error handler, which builds the next state. A telemetry trace is started before the
 * request and ended with a Success or Error metric after the state update, so the trace covers
 * both the request and the reduction.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.viewmodel

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.abouthisevent.ui.performance.AboutThisEventTelemetryMetric
import com.callevik.android.features.abouthisevent.ui.performance.AboutThisEventTelemetryTrace
import com.callevik.android.features.abouthisevent.ui.presentation.SummaryViewState
import com.callevik.android.features.aboutthisevent.core.domain.usecase.GetEventAbout
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class SummaryViewModel @Inject constructor(
    private val getEventAbout: GetEventAbout,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<SummaryViewState, SummaryEvents, SummaryEffects>(
    initialState = SummaryViewState.Loading,
    dispatcher = dispatcher
), SummaryReducer {

    /**
     * Empty until the screen supplies the event id (setEventId).
     */
    private var eventId: String = ""

    /**
     * Call before sending Load; load reads the id when it runs, not when the event is sent.
     */
    fun setEventId(eventId: String) {
        this.eventId = eventId
    }

    override suspend fun handleEvent(event: SummaryEvents) {
        when (event) {
            // One branch per event type; a new SummaryEvents subtype needs a branch here.
            SummaryEvents.Load -> load()
        }
    }

    private suspend fun load() {
        val trace = AboutThisEventTelemetryTrace.TimeToLoadAboutThisEvent
        effect { SummaryEffects.StartTelemetry(trace) }
        // Lets the reducer emit an optional follow-up effect; a null builder emits nothing.
        val send: ((() -> SummaryEffects)?) -> Unit = { builder -> builder?.let { effect(it) } }
        when (val result = getEventAbout(eventId)) {
            is Either.Left -> {
                state { onLoadingError(result.value, send) }
                effect { SummaryEffects.EndTelemetry(trace, AboutThisEventTelemetryMetric.Error) }
            }
            is Either.Right -> {
                state { onLoadingSuccess(result.value, send) }
                effect { SummaryEffects.EndTelemetry(trace, AboutThisEventTelemetryMetric.Success) }
            }
        }
    }
}
