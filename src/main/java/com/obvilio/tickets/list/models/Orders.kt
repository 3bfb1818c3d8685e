/*
 * Merges an incoming order list into the current one by order id, using the incoming list's date
 * range to decide which current orders survive unchanged.
 */
package com.obvilio.tickets.list.models

fun List<Order>.merge(orders: List<Order>): List<Order> {
    return when {
        orders.isEmpty() -> this
        this.isEmpty() -> orders
        else -> {
            val old = this.associateBy { it.id }
            val new = orders.associateBy { it.id }
            val existing = old.keys.intersect(new.keys)
            val oldestNewOrderDate = orders.minOf { it.date }
            val newestNewOrderDate = orders.maxOf { it.date }

            // Only current orders strictly outside the incoming span are kept as they are; with
            // current dates 1, 5, 9 and incoming 4 to 6, orders 1 and 9 stay.
            val oldestOldOrders = filter { it.date < oldestNewOrderDate }
            val newestOldOrders = filter { it.date > newestNewOrderDate }
            val oldOrdersWithoutOverlap = oldestOldOrders + newestOldOrders

            val existingOrders = existing.map { old[it]!! + new[it]!! }
            val newOrders = orders.subtract(filter { it.date < newestNewOrderDate }.toSet())

            val allOrders = existingOrders + newOrders + oldOrdersWithoutOverlap
            // distinctBy keeps the first occurrence, so combined entries win over incoming ones,
            // which win over untouched current ones.
            allOrders.distinctBy { it.id }
        }
    }
}
