/*
 * Analytics actions for the order confirmation screen, each carrying the name it reports.
 */
package com.callevik.android.features.orderconfirmation.domain

import com.callevik.android.analytics.analytics.Event

sealed class OrderConfirmationActions(
    override val name: String
) : Event.Action {

    data object ViewTicketsClick : OrderConfirmationActions("ViewTicketsClick")
}
