/*
 * Drives the age signals screen. It starts in Loading. On a Load event it runs the check use case
 * and moves the state to Error or Content through the reducer functions it inherits. Any other
 * event leaves the state as it is.
 */
package com.callevik.platform.agesignals.ui.presentation.viewmodel

import android.content.Context
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.language.core.Either
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.platform.agesignals.domain.usecase.CheckAgeSignalsUseCase
import com.callevik.platform.agesignals.ui.contract.AgeSignalsEvent
import com.callevik.platform.agesignals.ui.contract.AgeSignalsState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
internal class AgeSignalsViewModel @Inject constructor(
    private val checkAgeSignalsUseCase: CheckAgeSignalsUseCase,
    @ApplicationContext private val context: Context,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<AgeSignalsState, AgeSignalsEvent, Nothing>(AgeSignalsState.Loading, dispatcher),
    AgeSignalsReducer {
    override suspend fun handleEvent(event: AgeSignalsEvent) {
        if (event == AgeSignalsEvent.Load) checkAgeSignals()
    }

    private suspend fun checkAgeSignals() {
        // Left carries the error and Right the response. The when covers both, so every completed
        // check ends in a new state.
        when (val result = checkAgeSignalsUseCase()) {
            is Either.Left -> {
                state { onLoadingError(result.value) }
            }

            is Either.Right -> {
                state { onLoadingSuccess(result.value, context) }
            }
        }
    }
}
