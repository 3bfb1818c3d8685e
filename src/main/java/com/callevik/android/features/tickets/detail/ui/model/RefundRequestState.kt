/*
 * Describes the refund area of ticket details: an action labelled for free or paid orders, no
 * action, or an existing request with its status and a detail callback.
 */
package com.callevik.android.features.tickets.detail.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.attendee.ticket.R

sealed class RefundRequestState {

    /**
     * Labels are composable lambdas, so resources resolve only inside composition.
     */
    sealed class NoRequest(
        val refundText: @Composable () -> String
    ) : RefundRequestState() {
        data object Free : NoRequest(
            refundText = { stringResource(R.string.cancel_free_order_cta) }
        )

        data object Paid : NoRequest(
            refundText = { stringResource(R.string.ticket_details_refund) }
        )
    }

    data object NotAvailable : RefundRequestState()

    class Requested(
        val state: RefundRequestViewStatus,
        val onViewRequestDetail: () -> Unit
    ) : RefundRequestState()
}
