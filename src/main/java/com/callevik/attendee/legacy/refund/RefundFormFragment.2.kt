package com.callevik.attendee.legacy.refund

import com.callevik.features.attendee.tickets.domain.models.Reason
import com.callevik.features.attendee.tickets.domain.models.RefundMethod
import com.callevik.legacy.models.refund.RefundRequest

/**
 * Maps each legacy refund reason to its domain counterpart; the when has no else branch, so adding
 * a legacy value breaks the build until it is mapped here.
 */
private fun RefundRequest.RefundRequestReason.toDomain(): Reason =
    when (this) {
        RefundRequest.RefundRequestReason.UNKNOWN -> Reason.UNKNOWN
        RefundRequest.RefundRequestReason.EVENT_CANCELLED -> Reason.EVENT_CANCELLED
        RefundRequest.RefundRequestReason.EVENT_POSTPONED -> Reason.EVENT_POSTPONED
        // Names differ between layers: ORDER_DUPLICATED becomes DUPLICATE_ORDER.
        RefundRequest.RefundRequestReason.ORDER_DUPLICATED -> Reason.DUPLICATE_ORDER
        RefundRequest.RefundRequestReason.EVENT_NOT_AS_DESCRIBED -> Reason.EVENT_NOT_AS_DESCRIBED
        RefundRequest.RefundRequestReason.NO_LONGER_ABLE_TO_ATTEND -> Reason.NO_LONGER_ABLE_TO_ATTEND
        RefundRequest.RefundRequestReason.TICKET_PRICE_OR_TAXES_CHANGED -> Reason.TICKET_PRICE_OR_TAXES_CHANGED
        RefundRequest.RefundRequestReason.DISSATISFIED_WITH_EVENT -> Reason.DISSATISFIED_WITH_EVENT
        RefundRequest.RefundRequestReason.REQUEST_NOT_WITHIN_EVENT_REFUND_POLICY -> Reason.REQUEST_NOT_WITHIN_EVENT_REFUND_POLICY
        RefundRequest.RefundRequestReason.COVID_19 -> Reason.COVID_19
        RefundRequest.RefundRequestReason.REFUNDED_OFFLINE -> Reason.REFUNDED_OFFLINE
        RefundRequest.RefundRequestReason.PURCHASED_THE_WRONG_TICKET -> Reason.PURCHASED_THE_WRONG_TICKET
        RefundRequest.RefundRequestReason.ALTERNATE_RESOLUTION_OFFERED -> Reason.ALTERNATE_RESOLUTION_OFFERED
        RefundRequest.RefundRequestReason.REQUEST_INACCURATE -> Reason.REQUEST_INACCURATE
        // FORGOT_DISCOUNT maps to the longer domain name covering promo codes too.
        RefundRequest.RefundRequestReason.FORGOT_DISCOUNT -> Reason.FORGOT_TO_USE_DISCOUNT_OR_PROMO_CODE
        RefundRequest.RefundRequestReason.OTHER_REASON -> Reason.OTHER_REASON_NOT_LISTED
    }

/**
 * A missing refund method is treated as a refund to the original payment.
 */
private fun RefundRequest.RefundMethod?.toDomain(): RefundMethod =
    when (this) {
        // Null and ORIGINAL_PAYMENT share a branch, so the domain side never sees a null method.
        null, RefundRequest.RefundMethod.ORIGINAL_PAYMENT -> RefundMethod.ORIGINAL
        RefundRequest.RefundMethod.ATTENDEE_ACCOUNT_CREDIT -> RefundMethod.CREDIT
        RefundRequest.RefundMethod.DONATION -> RefundMethod.DONATION
    }
