/*
 * Holds one connectable user; applying it to a component returns the result of setSharingUser with
 * that user, leaving all other handling to the component.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser

private class SetSharingUserUpdate(
    private val sharingUser: ConnectableUser,
) :
    (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        return state.setSharingUser(sharingUser)
    }
}
