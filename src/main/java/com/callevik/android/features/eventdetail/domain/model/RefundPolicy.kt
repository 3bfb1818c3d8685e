/*
 * Holds a refund policy's type, detail text and optional day count, and works out the analytics
 * value from the type once, on first access.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.features.eventdetail.domain.analytics.RefundPolicyAnalyticsValues

class RefundPolicy(
    private val validDays: Int? = null,
    private val refundPolicyDetails: String,
    val policyType: RefundPolicyType
) {

    /**
     * The lazy delegate's backing field is marked transient, so serializers that honour transient
     * do not write it.
     */
    @delegate:Transient
    val analyticsPolicy: RefundPolicyAnalyticsValues by lazy {
        // The when is exhaustive over RefundPolicyType, so a new enum value fails to compile until
        // it gets a branch; FLEXIBLE, MODERATE and STRICT all map to accept.
        when (policyType) {
            RefundPolicyType.FLEXIBLE, RefundPolicyType.MODERATE,
            RefundPolicyType.STRICT -> RefundPolicyAnalyticsValues.REFUND_POLICY_ACCEPT
            RefundPolicyType.NO_REFUNDS -> RefundPolicyAnalyticsValues.REFUND_POLICY_DONT_ACCEPT
            RefundPolicyType.NOT_DEFINED -> RefundPolicyAnalyticsValues.REFUND_POLICY_NOT_DEFINED
        }
    }
}
