/*
 * Models the three states the summary screen can show: loading, loaded content and an error.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

import com.callevik.android.shared.presentation.State

/**
 * Screen states; Loading is the initial state.
 */
sealed class SummaryViewState : State {
    object Loading : SummaryViewState()

    class Content(val summary: SummaryUiModel) : SummaryViewState()

    class Error(val error: SummaryUiError) : SummaryViewState()
}
