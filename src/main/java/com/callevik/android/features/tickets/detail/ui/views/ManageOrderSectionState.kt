/*
 * Groups an order string, its refund policy, the current refund request state and the section's
 * listener callbacks into one value with read-only properties.
 */
package com.callevik.android.features.tickets.detail.ui.views

import com.callevik.android.features.tickets.detail.ui.model.RefundPolicy
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState

class ManageOrderSectionState(
    val order: String,
    val refundPolicy: RefundPolicy,
    val refundState: RefundRequestState,
    val listeners: ManageOrderSectionListeners,
)
