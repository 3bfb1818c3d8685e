/*
 * Models the load state of structured content in three cases: not yet requested, received as
 * EventWidgets, or failed with a NetworkFailure, with no summary-only case.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.language.core.errors.NetworkFailure

sealed class DetailStructuredContentComponent {
    /**
     * the structured content has not been requested yet
     */
    data object NotLoaded : DetailStructuredContentComponent()

    class Received(
        val content: EventWidgets
    ) : DetailStructuredContentComponent()

    class Error(val error: NetworkFailure) : DetailStructuredContentComponent()
}
