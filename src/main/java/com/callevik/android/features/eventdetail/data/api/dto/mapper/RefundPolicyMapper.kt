/*
 * Maps refund policy DTOs to domain values, with the enum mapping feeding the policyType of the
 * full refund policy.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.RefundPolicyAllDto
import com.callevik.android.features.eventdetail.data.api.dto.RefundPolicyDto
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType

internal fun RefundPolicyDto?.toDomain(): RefundPolicyType = when (this) {
    RefundPolicyDto.FLEXIBLE -> RefundPolicyType.FLEXIBLE
    RefundPolicyDto.MODERATE -> RefundPolicyType.MODERATE
    RefundPolicyDto.STRICT -> RefundPolicyType.STRICT
    RefundPolicyDto.NO_REFUNDS -> RefundPolicyType.NO_REFUNDS
    // Unset, unknown and absent values all become NOT_DEFINED.
    RefundPolicyDto.NOT_DEFINED, RefundPolicyDto.UNKNOWN, null -> RefundPolicyType.NOT_DEFINED
}

internal fun RefundPolicyAllDto?.toDomain(): RefundPolicy = if (this != null) {
    RefundPolicy(
        validDays = validityDays,
        refundPolicyDetails = refundPolicyDescription.orEmpty(),
        policyType = refundPolicy.toDomain(),
    )
} else {
    // A missing DTO as a whole gives NO_REFUNDS with no days and empty details, unlike a missing
    // policy enum, which gives NOT_DEFINED.
    RefundPolicy(
        validDays = null,
        refundPolicyDetails = "",
        policyType = RefundPolicyType.NO_REFUNDS,
    )
}
