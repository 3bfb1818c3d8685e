/*
 * Turns the refund policy of the transfer object into the domain enum, each constant to the one of
 * the same name.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.callevik.tickets.data.list.dto.RefundPolicyDto
import com.callevik.tickets.data.list.dto.RefundTypeDto
import com.obvilio.tickets.list.models.RefundPolicy

/**
 * With no else branch, a constant added to RefundTypeDto stops this compiling until it is mapped.
 */
fun RefundPolicyDto.toDomain(): RefundPolicy =
    when (refundPolicy) {
        RefundTypeDto.UNDEFINED -> RefundPolicy.UNDEFINED
        RefundTypeDto.FLEXIBLE -> RefundPolicy.FLEXIBLE
        RefundTypeDto.MODERATE -> RefundPolicy.MODERATE
        RefundTypeDto.STRICT -> RefundPolicy.STRICT
        RefundTypeDto.NO_REFUNDS -> RefundPolicy.NO_REFUNDS
        RefundTypeDto.UNKNOWN -> RefundPolicy.UNKNOWN
    }
