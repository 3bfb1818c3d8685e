/*
 * Converts the legacy refund policy type into the domain RefundPolicy and into an analytics label.
 * Null, NOT_DEFINED and UNKNOWN all collapse to the not-defined value in both functions.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.legacy.models.common.RefundPolicyType

@Suppress("CyclomaticComplexMethod")
fun RefundPolicyType?.toDomain(): RefundPolicy = when (this) {
    null -> RefundPolicy.NOT_DEFINED
    RefundPolicyType.NOT_DEFINED -> RefundPolicy.NOT_DEFINED
    RefundPolicyType.UNKNOWN -> RefundPolicy.NOT_DEFINED
    RefundPolicyType.FLEXIBLE -> RefundPolicy.FLEXIBLE
    RefundPolicyType.MODERATE -> RefundPolicy.MODERATE
    RefundPolicyType.STRICT -> RefundPolicy.STRICT
    RefundPolicyType.NO_REFUNDS -> RefundPolicy.NO_REFUNDS
}

/**
 * Only three labels come out. FLEXIBLE, MODERATE and STRICT all report Accept, NO_REFUNDS reports
 * DontAccept, and the rest report Not_Defined, so the label cannot tell the accepting policies
 * apart.
 */
fun RefundPolicyType?.toAnalytics(): String = when (this) {
    null -> "Not_Defined"
    RefundPolicyType.NOT_DEFINED -> "Not_Defined"
    RefundPolicyType.UNKNOWN -> "Not_Defined"
    RefundPolicyType.FLEXIBLE -> "Accept"
    RefundPolicyType.MODERATE -> "Accept"
    RefundPolicyType.STRICT -> "Accept"
    RefundPolicyType.NO_REFUNDS -> "DontAccept"
}
