/*
 * Orders loaded from local storage or from the network. A network response also carries the query
 * params for the following page.
 */
package com.callevik.features.attendee.tickets.domain.models

import com.obvilio.tickets.list.models.Order

sealed class OrdersResponse(
    val orders: List<Order>
) {
    class Local(orders: List<Order>) : OrdersResponse(orders)

    class Network(
        val nextPage: Map<String, String>,
        orders: List<Order>
    ) : OrdersResponse(orders)
}
