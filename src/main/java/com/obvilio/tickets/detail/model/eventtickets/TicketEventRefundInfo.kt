package com.obvilio.tickets.detail.model.eventtickets

data class TicketEventRefundInfo(
    val policy: RefundPolicy,
    val refundValidityDays: Int,
    private val refundable: Boolean,
) {
    /** The event allows refunds, and its policy is not "no refunds". */
    fun isRefundable(): Boolean = refundable && policy != RefundPolicy.NO_REFUNDS
}
