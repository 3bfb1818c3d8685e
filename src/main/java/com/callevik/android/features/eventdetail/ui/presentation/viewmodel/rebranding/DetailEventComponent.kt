/*
 * Represents the load state of the basic event data: not yet loaded, loaded with a BasicEvent, or
 * failed with a NetworkFailure.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.language.core.errors.NetworkFailure

sealed class DetailEventComponent {
    data object NotLoaded : DetailEventComponent()
    class Received(val event: BasicEvent) : DetailEventComponent()
    class Error(val error: NetworkFailure) : DetailEventComponent()
}
