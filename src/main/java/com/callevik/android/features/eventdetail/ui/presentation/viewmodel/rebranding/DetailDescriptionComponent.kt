/*
 * Models the states of an event's description: not yet requested, received as an EventAbout, given
 * only as a summary string, or failed with a NetworkFailure.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.aboutthisevent.core.domain.models.EventAbout
import com.callevik.android.language.core.errors.NetworkFailure

sealed class DetailDescriptionComponent {
    /**
     * the description has not been requested yet
     */
    data object NotLoaded : DetailDescriptionComponent()

    class Received(
        val description: EventAbout
    ) : DetailDescriptionComponent()

    /**
     * Carries just a plain string rather than an EventAbout.
     */
    class FromDestination(
        val summary: String
    ) : DetailDescriptionComponent()

    class Error(val error: NetworkFailure) : DetailDescriptionComponent()
}
