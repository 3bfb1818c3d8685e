/*
 * Turns a friends-fetch error event into a state update: invoking it with a component passes the
 * event's error to onFriendsError and returns what that call produces.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class RebrandingDetailViewModelOnFetchFriendsErrorUpdate(
    private val error: EventDetailEvents.OnFetchFriendsError
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(component: RebrandingDetailComponent): RebrandingDetailComponent {
        return component.onFriendsError(error.error)
    }
}
