/*
 * Sealed set of message codes, each object carrying a fixed string; GetEventSignals maps five
 * directly, while Unavailable and AtTheDoor defer to the sales status.
 */
package com.callevik.android.features.eventsignals.model

internal sealed class MessageCode(val value: String) {

    object Cancelled : MessageCode("event_cancelled")

    object Postponed : MessageCode("event_postponed")

    object SalesEnded : MessageCode("tickets_with_sales_ended")

    object NotYetOnSale : MessageCode("tickets_not_yet_on_sale")

    object SoldOut : MessageCode("tickets_sold_out")

    object Unavailable : MessageCode("tickets_unavailable")

    object AtTheDoor : MessageCode("tickets_at_the_door")
}
