/*
 * Lists the analytics actions for order confirmation; each object's constructor string becomes its
 * Event.Action name.
 */
package com.callevik.android.features.orderconfirmation.domain.analytics

import com.callevik.android.analytics.analytics.Event

/**
 * Represents events supported by [OrderConfirmationAnalytics].
 */
internal sealed class OrderConfirmationActions(override val name: String) : Event.Action {

    data object ViewTicketsClick : OrderConfirmationActions("ViewTicketsClick")
}
