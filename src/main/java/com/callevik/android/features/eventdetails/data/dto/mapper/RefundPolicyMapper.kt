/*
 * Maps the legacy refund policy type onto the domain RefundPolicy. Null, UNKNOWN and NOT_DEFINED
 * all collapse to NOT_DEFINED, and each remaining value maps to its same-named counterpart.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.domain.model.RefundPolicy
import com.callevik.legacy.models.common.RefundPolicyType

internal fun RefundPolicyType?.toDomain() = when (this) {
    RefundPolicyType.NOT_DEFINED,
    RefundPolicyType.UNKNOWN,
    null,
    -> RefundPolicy.NOT_DEFINED

    RefundPolicyType.FLEXIBLE -> RefundPolicy.FLEXIBLE
    RefundPolicyType.MODERATE -> RefundPolicy.MODERATE
    RefundPolicyType.STRICT -> RefundPolicy.STRICT
    RefundPolicyType.NO_REFUNDS -> RefundPolicy.NO_REFUNDS
}
