package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.shared.presentation.State

/**
 * Exactly one state shows at a time. Loading is a single shared instance, while Content and Error
 * carry their data.
 */
sealed class SummaryViewState : State {
    /**
     * Displays the summary content.
     */
    class Content(val summary: SummaryUiModel) : SummaryViewState()

    /**
     * Displays an error.
     */
    class Error(val error: SummaryUiError) : SummaryViewState()

    /**
     * Displays progress while loading.
     */
    object Loading : SummaryViewState()
}
