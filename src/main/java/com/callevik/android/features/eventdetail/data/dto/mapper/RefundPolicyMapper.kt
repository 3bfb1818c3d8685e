/*
 * Maps the nullable refund policy DTO onto the domain RefundPolicy one to one, except that null
 * and UNKNOWN both become NOT_DEFINED. The when has no else branch, so a new DTO value fails to
 * compile until it is mapped here.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.RefundPolicyDto
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy

@Suppress("CyclomaticComplexMethod")
fun RefundPolicyDto?.toDomain(): RefundPolicy = when (this) {
    null -> RefundPolicy.NOT_DEFINED
    RefundPolicyDto.NOT_DEFINED -> RefundPolicy.NOT_DEFINED
    RefundPolicyDto.UNKNOWN -> RefundPolicy.NOT_DEFINED
    RefundPolicyDto.FLEXIBLE -> RefundPolicy.FLEXIBLE
    RefundPolicyDto.MODERATE -> RefundPolicy.MODERATE
    RefundPolicyDto.STRICT -> RefundPolicy.STRICT
    RefundPolicyDto.NO_REFUNDS -> RefundPolicy.NO_REFUNDS
}
