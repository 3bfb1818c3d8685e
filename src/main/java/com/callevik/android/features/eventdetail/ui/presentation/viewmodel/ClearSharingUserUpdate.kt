/*
 * A state update that takes no event: it passes null to setSharingUser on the component and
 * returns whatever that call yields.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

object ClearSharingUserUpdate : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        return state.setSharingUser(null)
    }
}
