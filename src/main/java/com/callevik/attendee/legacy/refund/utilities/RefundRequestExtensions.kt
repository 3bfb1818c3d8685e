/*
 * Turns a refund request's reason into display text from the given context's string resources. A
 * null reason gives an empty string. Each listed enum constant has its own string, and anything
 * else gets the "other reason not listed" text.
 */
package com.callevik.attendee.legacy.refund.utilities

import android.content.Context

import com.callevik.attendee.R
import com.callevik.legacy.models.refund.RefundRequest

/**
 * @return The [RefundRequest.RefundRequestReason] represented in a display friendly [String]
 */
fun RefundRequest.displayReason(context: Context): String {
    // The Elvis return runs before the when, so a missing reason shows an empty label rather than
    // the fallback text. It also smart-casts reason to non-null for the branches below.
    val reason = reason ?: return ""
    return when (reason) {
        // UNKNOWN uses the same resource as the else branch, so an unknown reason and an unlisted
        // one look identical on screen.
        RefundRequest.RefundRequestReason.UNKNOWN -> context.getString(R.string.contact_organizer_refund_reason_other_reason_not_listed)
        RefundRequest.RefundRequestReason.EVENT_CANCELLED -> context.getString(R.string.refund_reason_event_cancelled)
        RefundRequest.RefundRequestReason.ORDER_DUPLICATED -> context.getString(R.string.refund_reason_duplicated_order)
        RefundRequest.RefundRequestReason.DISSATISFIED_WITH_EVENT -> context.getString(
            R.string.contact_organizer_refund_reason_dissatified_with_event
        )

        RefundRequest.RefundRequestReason.NO_LONGER_ABLE_TO_ATTEND -> context.getString(R.string.refund_reason_no_longer_able_to_attend)
        RefundRequest.RefundRequestReason.EVENT_NOT_AS_DESCRIBED -> context.getString(
            R.string.contact_organizer_refund_reason_event_not_as_described
        )

        RefundRequest.RefundRequestReason.EVENT_POSTPONED -> context.getString(R.string.contact_organizer_refund_reason_event_postponed)
        RefundRequest.RefundRequestReason.TICKET_PRICE_OR_TAXES_CHANGED -> context.getString(
            R.string.contact_organizer_refund_reason_ticket_price_or_taxes_changed
        )

        RefundRequest.RefundRequestReason.COVID_19 -> context.getString(R.string.my_events_refund_reason_covid_19)
        RefundRequest.RefundRequestReason.ALTERNATE_RESOLUTION_OFFERED -> context.getString(R.string.my_events_decline_reason_alternate_resolution_offered)
        RefundRequest.RefundRequestReason.PURCHASED_THE_WRONG_TICKET -> context.getString(R.string.contact_organizer_refund_reason_purchased_the_wrong_ticket)
        // Any enum constant not matched above falls to the else branch and shows the not-listed
        // text rather than failing.
        RefundRequest.RefundRequestReason.FORGOT_DISCOUNT -> context.getString(R.string.contact_organizer_refund_reason_forgot_to_use_discount_or_promo_code)
        else -> context.getString(R.string.contact_organizer_refund_reason_other_reason_not_listed)
    }
}
