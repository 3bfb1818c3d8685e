/*
 * Screen-view record for order confirmation, reported under a fixed screen id. Its event and order
 * id params come in the same order as the matching event's.
 */
package com.callevik.android.features.orderconfirmation.domain

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param

internal class OrderConfirmationScreen(private val orderId: String, private val eventId: String) : Analytics.Screen {

    override val id: String = "OrderConfirmationView"

    override fun params() = listOf(
            Param(NetworkAnalyticsParamId.eventId, eventId),
            Param(NetworkAnalyticsParamId.orderId, orderId)
    )
}
