/*
 * Screen record for the confirmation page, reported with a fixed id and the same event and order
 * id params as OrderConfirmationEvent.
 */
package com.callevik.android.features.orderconfirmation.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param

/**
 * Confirmation page screen.
 */
@SuppressWarnings("PassedIdsToAnalytics")
internal class OrderConfirmationScreen(
    private val orderId: String,
    private val eventId: String
) : Analytics.Screen {

    override val id = "OrderConfirmationView"

    /**
     * Builds a new list on each call rather than caching one.
     */
    override fun params(): List<Param> {
        return listOf(
            Param(id = NetworkAnalyticsParamId.EventId, value = eventId),
            Param(id = NetworkAnalyticsParamId.OrderId, value = orderId),
        )
    }
}
