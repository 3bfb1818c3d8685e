/*
 * Gives the same result as ClearSharingUserUpdate: it hides the connect result by passing null to
 * setSharingUser on the component.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

object OnHideConnectResultUpdate : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        return state.setSharingUser(null)
    }
}
