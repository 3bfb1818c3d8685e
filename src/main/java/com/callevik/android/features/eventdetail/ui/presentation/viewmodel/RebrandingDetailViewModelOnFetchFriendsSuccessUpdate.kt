/*
 * Applies a successful friends fetch to the detail component: invoke adds the event's friends
 * through the component's plus operator and returns the component that results.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class RebrandingDetailViewModelOnFetchFriendsSuccessUpdate(
    private val content: EventDetailEvents.OnFetchFriendsSuccess
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(
        componentAndEffect: RebrandingDetailComponent
    ): RebrandingDetailComponent {
        return componentAndEffect + content.friends
    }
}
