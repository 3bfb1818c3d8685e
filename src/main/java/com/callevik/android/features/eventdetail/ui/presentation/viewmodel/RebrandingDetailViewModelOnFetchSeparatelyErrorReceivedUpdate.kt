/*
 * Turns an OnFetchEventOnlyError event into a state update: invoke unwraps the event's error and
 * returns whatever the component's onEventError produces for it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class RebrandingDetailViewModelOnFetchSeparatelyErrorReceivedUpdate(
    private val error: EventDetailEvents.OnFetchEventOnlyError
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(
        componentAndEffect: RebrandingDetailComponent
    ): RebrandingDetailComponent {
        return componentAndEffect.onEventError(error.error)
    }
}
