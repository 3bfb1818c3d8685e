/*
 * Stateless reducer that reports a successful follow-request send to the component through
 * onConnectResult and returns the component that call produces; every invocation passes the same
 * result value.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.socialgraph.core.domain.model.ConnectResult

private object SendFollowRequestSuccessUpdate :
    (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent =
        state.onConnectResult(ConnectResult.SEND_FOLLOW_REQUEST_SUCCESS)
}
