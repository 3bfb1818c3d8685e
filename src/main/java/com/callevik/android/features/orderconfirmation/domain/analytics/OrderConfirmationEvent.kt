/*
 * Analytics event for the confirmation page carrying order and event ids under the
 * order-confirmation category, with the action chosen by the caller.
 */
package com.callevik.android.features.orderconfirmation.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param

/**
 * Confirmation page event.
 */
internal class OrderConfirmationEvent(
    private val orderId: String,
    private val eventId: String,
    override val action: OrderConfirmationActions
) : Event {

    /**
     * A getter, so the shared category object is returned on each read instead of being stored per
     * instance.
     */
    override val category: Analytics.Category
        get() = OrderConformationCategory

    /**
     * Event id comes before order id, the same order the screen params use.
     */
    override fun params(): List<Param> = listOf(
        Param(id = NetworkAnalyticsParamId.EventId, value = eventId),
        Param(id = NetworkAnalyticsParamId.OrderId, value = orderId),
    )

    /**
     * No label or value is sent; only the params carry data.
     */
    override val label: String? = null

    override val value: Long? = null
}
