/*
 * Records a failed follow request in state by passing ConnectResult.SEND_FOLLOW_REQUEST_ERROR to
 * onConnectResult on the component.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.socialgraph.core.domain.model.ConnectResult

object SendFollowRequestErrorConnectResultUpdate :
    (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(state: RebrandingDetailComponent): RebrandingDetailComponent {
        // It takes no event or failure, so none of the failure's details reach state through this
        // update.
        return state.onConnectResult(ConnectResult.SEND_FOLLOW_REQUEST_ERROR)
    }
}
