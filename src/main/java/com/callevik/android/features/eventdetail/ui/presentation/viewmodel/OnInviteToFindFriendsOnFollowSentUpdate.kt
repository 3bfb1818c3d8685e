/*
 * A state update with no event: it delegates to onInviteToFindFriendsOnFollowSent on the component
 * and returns whatever that call yields.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

object OnInviteToFindFriendsOnFollowSentUpdate : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        return state.onInviteToFindFriendsOnFollowSent()
    }
}
