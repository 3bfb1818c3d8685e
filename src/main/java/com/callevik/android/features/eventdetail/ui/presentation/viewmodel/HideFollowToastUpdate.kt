/*
 * A state update with no event: it delegates to hideFollowToast on the component and returns the
 * component that call produces.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

object HideFollowToastUpdate : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        return state.hideFollowToast()
    }
}
