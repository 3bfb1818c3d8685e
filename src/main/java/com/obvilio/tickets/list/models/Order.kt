/*
 * Combines two orders into a copy of the argument, joining pending, tickets (deduplicated) and
 * refunds.
 */
package com.obvilio.tickets.list.models

fun Order.merge(order: Order) = order.copy(
    pending = pending + order.pending,
    event = order.event,
    tickets = (order.tickets + tickets).distinct(),
    refunds = refunds + order.refunds
)
