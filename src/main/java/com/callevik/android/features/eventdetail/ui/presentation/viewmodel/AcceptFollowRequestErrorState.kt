/*
 * State reducer for a failed accept: it hands the current component to onConnectResult with
 * ACCEPT_FOLLOW_REQUEST_ERROR and returns whatever component that call produces.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.socialgraph.core.domain.model.ConnectResult

internal object AcceptFollowRequestErrorState : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent =
        state.onConnectResult(
            result = ConnectResult.ACCEPT_FOLLOW_REQUEST_ERROR,
        )
}
