/*
 * Turns the outcome of an age signals check into the next screen state. Both functions are
 * extensions on the current state but never read it, so the result depends only on the argument.
 */
package com.callevik.platform.agesignals.ui.presentation.viewmodel

import android.content.Context
import com.callevik.platform.agesignals.domain.AgeSignalsError
import com.callevik.platform.agesignals.domain.AgeSignalsResponse
import com.callevik.platform.agesignals.ui.contract.AgeSignalsState
import com.callevik.platform.agesignals.ui.mapper.toUiModel

internal interface AgeSignalsReducer {
    /**
     * The context goes only to toUiModel, which builds the Content model from the response.
     */
    fun AgeSignalsState.onLoadingSuccess(
        response: AgeSignalsResponse,
        context: Context
    ): AgeSignalsState =
        AgeSignalsState.Content(response.toUiModel(context))

    fun AgeSignalsState.onLoadingError(error: AgeSignalsError): AgeSignalsState =
        AgeSignalsState.Error(error)
}
