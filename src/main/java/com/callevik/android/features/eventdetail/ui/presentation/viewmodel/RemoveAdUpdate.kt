package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

/** An update that removes the ad for the given event. */
internal class RemoveAdUpdate(
    private val eventId: String,
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {

    /**
     * Drops only the ad tied to this eventId; state for other events is passed through unchanged.
     */
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent =
        state.removeAd(eventId)
}
