/*
 * State reducer for a successful accept: it passes ACCEPT_FOLLOW_REQUEST_SUCCESS to
 * onConnectResult and mirrors the error reducer, differing only in the result value.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.socialgraph.core.domain.model.ConnectResult

internal object AcceptFollowRequestSuccessState : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent =
        state.onConnectResult(
            result = ConnectResult.ACCEPT_FOLLOW_REQUEST_SUCCESS,
        )
}
