/*
 * A refund policy is undefined, allows no refunds, or allows refunds for a set number of days.
 */
package com.callevik.android.features.tickets.detail.ui.model

sealed class RefundPolicy {
    data object Undefined : RefundPolicy()

    data object NoRefunds : RefundPolicy()

    class DaysPending(
        val days: Int,
    ) : RefundPolicy()
}
