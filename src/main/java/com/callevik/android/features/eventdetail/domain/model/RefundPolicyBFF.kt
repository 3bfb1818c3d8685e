/*
 * A refund policy is either NoPolicy or HasPolicy. HasPolicy carries the policy type, an optional
 * validDays and two refund flags.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class RefundPolicyBFF {
    data object NoPolicy : RefundPolicyBFF()

    class HasPolicy(
        val policyType: RefundPolicyType,
        val isRefundAllowed: Boolean,
        val validDays: Int?,
        val isRefundRequestOrganizer: Boolean
    ) : RefundPolicyBFF()
}
