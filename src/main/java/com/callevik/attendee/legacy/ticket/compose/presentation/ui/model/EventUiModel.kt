/*
 * Holds the event data for the ticket UI: name, optional image, date and address strings, online
 * flag, and refund rules. The companion offers a factory with defaults for each field.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui.model

import com.callevik.legacy.models.common.ImageResource

data class EventUiModel(
    val name: String,
    val image: ImageResource?,
    val dateTime: String?,
    val address: String?,
    val isOnlineEvent: Boolean,
    val refundPolicy: RefundPolicy,
    val refundValidityDays: Int
) {
    companion object {
        /**
         * The isOnline parameter feeds isOnlineEvent. The defaults set RefundPolicy.NOT_DEFINED
         * with 0 refund days and a null image.
         */
        internal fun sampleUiModel(
            name: String = "Sample Event",
            dateTime: String? = "Thu, Oct 24 · 10:00 BST",
            address: String? = "The Chappel, 100 John F Kennedy Dr, San Francisco, CA",
            image: ImageResource? = null,
            isOnline: Boolean = false,
            refundPolicy: RefundPolicy = RefundPolicy.NOT_DEFINED,
            refundValidityDays: Int = 0
        ) = EventUiModel(
            name = name,
            image = image,
            dateTime = dateTime,
            address = address,
            isOnlineEvent = isOnline,
            refundPolicy = refundPolicy,
            refundValidityDays = refundValidityDays
        )
    }
}
