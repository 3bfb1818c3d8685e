/*
 * Loads an event's about details for the summary screen: handling Load launches a coroutine in
 * viewModelScope that calls GetEventAbout for eventId. Depending on the Either side returned, it
 * then swaps the initial Loading state for Error or Content through the SummaryReducer extensions.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.callevik.android.features.eventdetails.domain.usecase.GetEventAbout
import com.callevik.android.features.eventdetails.presentation.SummaryViewState
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class SummaryViewModel @Inject constructor(
    private val getEventAbout: GetEventAbout,
) : MviViewModel<SummaryViewState, SummaryEvents, SummaryEffects>(SummaryViewState.Loading),
    SummaryReducer {

    /**
     * Set this before sending Load, because fetchEvent reads it once the coroutine starts.
     */
    var eventId: String = ""

    override fun handleEvent(event: SummaryEvents) {
        when (event) {
            is SummaryEvents.Load -> fetchEvent()
        }
    }

    private fun fetchEvent() {
        viewModelScope.launch {
            when (val result = getEventAbout(eventId = eventId)) {
                is Either.Left -> state { onLoadingError(result.value, this@SummaryViewModel::effect) }
                is Either.Right -> state { onLoadingSuccess(result.value, this@SummaryViewModel::effect) }
            }
        }
    }
}
