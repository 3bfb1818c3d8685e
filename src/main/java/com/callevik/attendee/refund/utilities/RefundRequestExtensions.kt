/*
 * Turns a refund request's reason into a localized display string taken from the given Context's
 * string resources, with one string per listed reason and a shared fallback string for any other
 * reason.
 */
package com.callevik.attendee.refund.utilities

import android.content.Context
import com.callevik.attendee.R
import com.callevik.models.refund.RefundRequest
import com.callevik.models.refund.RefundRequest.RefundRequestReason

fun RefundRequest.displayReason(context: Context): String {
    // The elvis operator returns from the whole function, so a request with a null reason gives an
    // empty string and no resource is looked up. Reasons not listed below, including any added to
    // the enum later, fall through to the shared fallback string rather than failing the when.
    return when (reason ?: return "") {
        RefundRequestReason.ORDER_DUPLICATED -> context.getString(R.string.refund_reason_duplicated_order)
        RefundRequestReason.COVID_19 -> context.getString(R.string.my_events_refund_reason_covid_19)
        RefundRequestReason.ALTERNATE_RESOLUTION_OFFERED -> context.getString(R.string.my_events_decline_reason_alternate_resolution_offered)
        RefundRequestReason.DISSATISFIED_WITH_EVENT -> context.getString(R.string.contact_organizer_refund_reason_dissatified_with_event)
        RefundRequestReason.EVENT_CANCELLED -> context.getString(R.string.refund_reason_event_cancelled)
        RefundRequestReason.EVENT_NOT_AS_DESCRIBED -> context.getString(R.string.contact_organizer_refund_reason_event_not_as_described)
        RefundRequestReason.EVENT_POSTPONED -> context.getString(R.string.contact_organizer_refund_reason_event_postponed)
        RefundRequestReason.FORGOT_DISCOUNT -> context.getString(R.string.contact_organizer_refund_reason_forgot_to_use_discount_or_promo_code)
        RefundRequestReason.NO_LONGER_ABLE_TO_ATTEND -> context.getString(R.string.refund_reason_no_longer_able_to_attend)
        RefundRequestReason.PURCHASED_THE_WRONG_TICKET -> context.getString(R.string.contact_organizer_refund_reason_purchased_the_wrong_ticket)
        RefundRequestReason.TICKET_PRICE_OR_TAXES_CHANGED -> context.getString(R.string.contact_organizer_refund_reason_ticket_price_or_taxes_changed)
        else -> context.getString(R.string.contact_organizer_refund_reason_other_reason_not_listed)
    }
}
