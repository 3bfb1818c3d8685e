/*
 * A refund request model whose single variant holds refund, order and event IDs plus a status.
 */
package com.callevik.android.features.tickets.detail.ui.model

import com.obvilio.tickets.list.models.RefundRequestStatus

sealed class RefundRequest {

    data class Available(val refundId: String, val order: String, val event: String, val status: RefundRequestStatus) : RefundRequest()
}
