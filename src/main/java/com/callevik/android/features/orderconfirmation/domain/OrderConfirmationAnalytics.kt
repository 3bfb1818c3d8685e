/*
 * Wraps an Analytics instance so callers can report the order confirmation screen view and the
 * view-tickets tap. Both reports are tagged with the same order and event ids, built into screen
 * and event objects here.
 */
package com.callevik.android.features.orderconfirmation.domain

import com.callevik.android.analytics.Analytics

class OrderConfirmationAnalytics(private val analytics: Analytics) {

    fun trackScreen(orderId: String, eventId: String) {
        analytics.trackScreen(OrderConfirmationScreen(orderId = orderId, eventId = eventId))
    }

    fun trackTicketClicked(orderId: String, eventId: String) {
        analytics.trackEvent(OrderConfirmationEvent(
                orderId = orderId,
                eventId = eventId,
                action = OrderConfirmationActions.ViewTicketsClick))
    }
}
