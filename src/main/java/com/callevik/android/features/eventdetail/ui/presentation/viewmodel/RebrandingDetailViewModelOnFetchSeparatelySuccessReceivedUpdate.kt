/*
 * Applies a separately fetched BasicEvent to the detail component: invoke adds the event with the
 * plus operator and returns the resulting component, while the matching effects come from separate
 * factories.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class RebrandingDetailViewModelOnFetchSeparatelySuccessReceivedUpdate(
    private val event: BasicEvent
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(
        componentAndEffect: RebrandingDetailComponent
    ): RebrandingDetailComponent {
        return componentAndEffect + event
    }
}
