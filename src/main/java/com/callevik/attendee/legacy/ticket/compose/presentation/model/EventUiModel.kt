/*
 * Holds the display fields for one event: name, optional image URL, date text and address, an
 * online flag, and refund details with a RefundPolicy value. The companion sample builder gives
 * every parameter a default, so a caller overrides only the fields it needs.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

data class EventUiModel(
    val name: String,
    val imageUrl: String?,
    val dateTime: String?,
    val address: String?,
    val isOnlineEvent: Boolean,
    val refundPolicy: RefundPolicy,
    val refundValidityDays: Int,
    val isCurrentOrFuture: Boolean,
    val isRefundable: Boolean
) {
    companion object {
        /**
         * The isOnline parameter is passed as isOnlineEvent, and named arguments let the
         * constructor call list fields out of declared order. The defaults give an event that is
         * not online, with a NOT_DEFINED policy, zero validity days, and isCurrentOrFuture and
         * isRefundable both false.
         */
        internal fun sampleUiModel(
            name: String = "Sample Event",
            dateTime: String? = "Thu, Oct 24 · 10:00 BST",
            address: String? = "The Chappel, 100 John F Kennedy Dr, San Francisco, CA",
            imageUrl: String? = null,
            isOnline: Boolean = false,
            refundPolicy: RefundPolicy = RefundPolicy.NOT_DEFINED,
            refundValidityDays: Int = 0,
            isCurrentOrFuture: Boolean = false,
            isRefundable: Boolean = false
        ) = EventUiModel(
            name = name,
            imageUrl = imageUrl,
            dateTime = dateTime,
            address = address,
            isOnlineEvent = isOnline,
            isCurrentOrFuture = isCurrentOrFuture,
            isRefundable = isRefundable,
            refundPolicy = refundPolicy,
            refundValidityDays = refundValidityDays,
        )
    }
}
