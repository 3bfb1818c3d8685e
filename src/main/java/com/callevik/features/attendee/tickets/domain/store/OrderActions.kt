/*
 * Lists the actions the orders store accepts: requests to fetch orders, fetch more past or
 * upcoming orders and answer an order, plus the success or error results that come back.
 */
package com.callevik.features.attendee.tickets.domain.store

import com.obvilio.tickets.list.models.Order
import com.callevik.android.configuration.arch.Action
import com.callevik.features.attendee.tickets.domain.models.OrderType
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.Page

sealed class OrderActions : Action {
    data object Fetch : OrderActions()
    class AnswerOrder(val order: String) : OrderActions()
    /**
     * The type field tells which list the orders belong to, so this one action serves both past
     * and upcoming results.
     */
    class OnOrdersReceived(val orders: List<Order>, val type: OrderType, val nextPage: Page) : OrderActions()
    class OnErrorReceived(val error: OrdersError, val type: OrderType) : OrderActions()
    data object FetchMorePastOrders : OrderActions()
    data object FetchMoreUpcomingOrders : OrderActions()
}
