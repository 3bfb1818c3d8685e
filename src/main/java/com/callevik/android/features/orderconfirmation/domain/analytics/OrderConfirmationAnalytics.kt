/*
 * Confirmation feature's analytics entry point: it wraps the order and event ids into a screen or
 * event object and passes it to the injected Analytics.
 */
package com.callevik.android.features.orderconfirmation.domain.analytics

import com.callevik.android.analytics.Analytics
import javax.inject.Inject

/**
 * Both methods are expression bodies, so they return whatever the matching Analytics call returns.
 */
internal class OrderConfirmationAnalytics @Inject constructor(
    private val analytics: Analytics
) {

    /**
     * Track [OrderConfirmationScreen] screen.
     */
    fun trackScreen(orderId: String, eventId: String) =
        analytics.trackScreen(OrderConfirmationScreen(orderId = orderId, eventId = eventId))

    /**
     * Track [OrderConfirmationEvent] event.
     */
    fun trackTicketClicked(orderId: String, eventId: String) =
        analytics.trackEvent(
            OrderConfirmationEvent(
                orderId = orderId,
                eventId = eventId,
                action = OrderConfirmationActions.ViewTicketsClick
            )
        )
}
