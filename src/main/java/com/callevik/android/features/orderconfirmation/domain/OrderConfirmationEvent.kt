/*
 * Analytics event for an order confirmation action, reported under a fixed category with no label
 * or value. Its params carry the event and order ids.
 */
package com.callevik.android.features.orderconfirmation.domain

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

internal class OrderConfirmationEvent(
    private val orderId: String,
    private val eventId: String,
    override val action: OrderConfirmationActions
) : Event {

    override val category: Analytics.Category = OrderConformationCategory

    override val label: String? = null

    override val value: Long? = null

    /**
     * Params list the event id first and the order id second.
     */
    override fun params() = listOf(
            Param(NetworkAnalyticsParamId.eventId, eventId),
            Param(NetworkAnalyticsParamId.orderId, orderId)
    )
}
