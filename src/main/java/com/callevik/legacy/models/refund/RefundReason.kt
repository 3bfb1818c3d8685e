/*
 * Lists the reasons a refund can be requested; each one carries the string resource id of its
 * label.
 */
package com.callevik.legacy.models.refund

import androidx.annotation.StringRes
import com.callevik.legacy.models.R

enum class RefundReason(@StringRes private val stringRes: Int) {
    EVENT_CANCELLED(R.string.my_events_refund_reason_event_cancelled),
    EVENT_POSTPONED(R.string.my_events_refund_reason_event_postponed),
    DUPLICATE_ORDER(R.string.my_events_refund_reason_duplicated_order),
    NO_LONGER_ABLE_TO_ATTEND(R.string.my_events_refund_reason_unable_to_attend),
    DISSATISFIED_WITH_EVENT(R.string.my_events_refund_reason_dissatisfied_with_event),
    COVID_19(R.string.my_events_refund_reason_covid_19),
    OTHER(R.string.my_events_refund_reason_other);

    /**
     * The empty companion object lets extension functions be called as RefundReason.name.
     */
    companion object
}
