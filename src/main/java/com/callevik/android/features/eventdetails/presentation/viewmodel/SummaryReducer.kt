/*
 * Builds the next summary view state from a fetch result: success yields Content and a
 * NetworkFailure yields Error. Neither function reads the receiver state, so the outcome depends
 * only on the arguments.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.domain.models.EventAbout
import com.callevik.android.features.eventdetails.presentation.SummaryViewState
import com.callevik.android.features.eventdetails.presentation.mapper.toSummaryError
import com.callevik.android.features.eventdetails.presentation.mapper.toUiModel
import com.callevik.android.language.core.errors.NetworkFailure

interface SummaryReducer {

    /**
     * The effect callback is passed down so the built nav bar can emit BackPressed later.
     */
    fun SummaryViewState.onLoadingSuccess(
        event: EventAbout,
        effect: (() -> SummaryEffects) -> Unit
    ): SummaryViewState = SummaryViewState.Content(
        event.toUiModel(effect)
    )

    fun SummaryViewState.onLoadingError(
        error: NetworkFailure,
        effect: (() -> SummaryEffects) -> Unit
    ): SummaryViewState = SummaryViewState.Error(
        error.toSummaryError(effect)
    )
}
