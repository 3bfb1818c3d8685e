/*
 * A state update with no event: it delegates to onHideFindFriends on the component and returns the
 * component that call produces.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

object OnHideFindFriendsUpdate : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        return state.onHideFindFriends()
    }
}
