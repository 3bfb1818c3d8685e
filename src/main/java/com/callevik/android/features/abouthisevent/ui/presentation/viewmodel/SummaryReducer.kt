/*
 * Provides reducer steps that replace the Summary view state once loading finishes, handing the
 * mapping to the mapper functions.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.viewmodel

import com.callevik.android.features.abouthisevent.ui.presentation.SummaryViewState
import com.callevik.android.features.abouthisevent.ui.presentation.mapper.toSummaryError
import com.callevik.android.features.abouthisevent.ui.presentation.mapper.toUiModel
import com.callevik.android.features.aboutthisevent.core.domain.models.EventAbout
import com.callevik.android.language.core.errors.NetworkFailure

interface SummaryReducer {

    /**
     * The receiver state is ignored, so success always yields Content whatever came before. effect
     * is passed on so that the nav-bar listener can emit effects later.
     */
    fun SummaryViewState.onLoadingSuccess(
        event: EventAbout,
        effect: ((() -> SummaryEffects)?) -> Unit
    ): SummaryViewState = SummaryViewState.Content(event.toUiModel(effect))

    /**
     * This also discards the current state and always yields Error.
     */
    fun SummaryViewState.onLoadingError(
        error: NetworkFailure,
        effect: ((() -> SummaryEffects)?) -> Unit
    ): SummaryViewState = SummaryViewState.Error(error.toSummaryError(effect))
}
