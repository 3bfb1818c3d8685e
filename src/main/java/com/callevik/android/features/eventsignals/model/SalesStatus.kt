/*
 * Sealed set of sales statuses, each with a fixed string; GetEventSignals reads it only for
 * Unavailable or AtTheDoor message codes.
 */
package com.callevik.android.features.eventsignals.model

internal sealed class SalesStatus(private val value: String) {

    object OnSale : SalesStatus("on_sale")

    object SalesEnded : SalesStatus("sales_ended")

    object SoldOut : SalesStatus("sold_out")

    object NotYetOnSale : SalesStatus("not_yet_on_sale")

    object Unavailable : SalesStatus("unavailable")
}
