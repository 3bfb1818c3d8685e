/*
 * Turns a refund request's reason into display text, using the shared application context so
 * callers need no Context of their own. A null reason gives an empty string. Reasons with no
 * branch of their own fall back to the "other reason not listed" text.
 */
package com.callevik.attendee.models

import com.callevik.attendee.R
import com.callevik.models.refund.RefundRequest
import com.callevik.shared.activities.SharedApplication.Companion.context

/**
 * The getter runs on every access, so each read resolves the string again from the application
 * context's current resources.
 */
val RefundRequest.displayReason: String
    get() {
        // let runs only for a non-null reason, and the elvis at the end turns a null reason into
        // "".
        return reason?.let {
            // Each listed reason maps to exactly one string resource, for example EVENT_POSTPONED
            // to contact_organizer_refund_reason_event_postponed. The resource names use several
            // prefixes, so check the name when adding a case.
            when (it) {
                RefundRequest.RefundRequestReason.ORDER_DUPLICATED -> context.getString(R.string.refund_reason_duplicated_order)
                RefundRequest.RefundRequestReason.COVID_19 -> context.getString(R.string.my_events_refund_reason_covid_19)
                RefundRequest.RefundRequestReason.ALTERNATE_RESOLUTION_OFFERED -> context.getString(R.string.my_events_decline_reason_alternate_resolution_offered)
                RefundRequest.RefundRequestReason.DISSATISFIED_WITH_EVENT -> context.getString(R.string.contact_organizer_refund_reason_dissatified_with_event)
                RefundRequest.RefundRequestReason.EVENT_CANCELLED -> context.getString(R.string.refund_reason_event_cancelled)
                RefundRequest.RefundRequestReason.EVENT_NOT_AS_DESCRIBED -> context.getString(R.string.contact_organizer_refund_reason_event_not_as_described)
                RefundRequest.RefundRequestReason.EVENT_POSTPONED -> context.getString(R.string.contact_organizer_refund_reason_event_postponed)
                RefundRequest.RefundRequestReason.FORGOT_DISCOUNT -> context.getString(R.string.contact_organizer_refund_reason_forgot_to_use_discount_or_promo_code)
                RefundRequest.RefundRequestReason.NO_LONGER_ABLE_TO_ATTEND -> context.getString(R.string.refund_reason_no_longer_able_to_attend)
                RefundRequest.RefundRequestReason.PURCHASED_THE_WRONG_TICKET -> context.getString(R.string.contact_organizer_refund_reason_purchased_the_wrong_ticket)
                RefundRequest.RefundRequestReason.TICKET_PRICE_OR_TAXES_CHANGED -> context.getString(R.string.contact_organizer_refund_reason_ticket_price_or_taxes_changed)
                else -> context.getString(R.string.contact_organizer_refund_reason_other_reason_not_listed)
            }
        } ?: ""
    }
