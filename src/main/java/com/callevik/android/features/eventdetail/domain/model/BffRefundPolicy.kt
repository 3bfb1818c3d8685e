/*
 * Records whether an event has a refund policy. HasPolicy is a plain class, so two instances are
 * equal only when they are the same object.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class BffRefundPolicy {
    data object NoPolicy : BffRefundPolicy()

    class HasPolicy(
        val policyType: RefundPolicyType,
        private val isRefundAllowed: Boolean,
        val validDays: Int?,
        private val isRefundRequestOrganizer: Boolean
    ) : BffRefundPolicy()
}
