/*
 * Lists the side effects the orders store can request, each marked Domain: loading past or
 * upcoming orders locally or from the network, answering an order and persisting orders.
 */
package com.callevik.features.attendee.tickets.domain.store

import com.obvilio.tickets.list.models.Order
import com.callevik.features.attendee.tickets.domain.models.OrdersParams

sealed class OrderEffects {
    data object FetchUpcomingFromLocal : OrderEffects(), Domain
    data object FetchPastFromLocal : OrderEffects(), Domain
    /**
     * Network fetches take OrdersParams, while the local fetches take no arguments.
     */
    class FetchPastFromNetwork(val params: OrdersParams) : OrderEffects(), Domain
    class FetchUpcomingFromNetwork(val params: OrdersParams) : OrderEffects(), Domain
    class AnswerOrder(val order: String) : OrderEffects(), Domain
    class PersistOrders(val orders: List<Order>) : OrderEffects(), Domain
}
