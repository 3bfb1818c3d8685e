/*
 * Holds the load state of one order category as idle, loading, error or content, where content
 * comes from the network, from the cache or is empty. Idle, Loading and Error are Categorizable.
 * Network content can therefore carry one of them as its state while still keeping its orders and
 * next page.
 */
package com.callevik.features.attendee.tickets.domain.models

import com.obvilio.tickets.list.models.Order

sealed class OrdersCategoryState {

    sealed class Content(open val orders: List<Order>) : OrdersCategoryState() {
        class Network(
            override val orders: List<Order>,
            val state: Categorizable = Idle,
            val nextPage: Page
        ) : Content(orders)

        class Cached(override val orders: List<Order>) : Content(orders)

        data object Empty : Content(emptyList())
    }

    data object Idle : OrdersCategoryState(), Categorizable

    data object Loading : OrdersCategoryState(), Categorizable

    class Error(val error: OrdersError) : OrdersCategoryState(), Categorizable

    fun getAllOrders(): List<Order> = when (this) {
        is Content -> orders
        is Loading, is Idle, is Error -> emptyList()
    }

    /**
     * Cached and Network content are rebuilt with every order mapped through answer(order), and
     * Network keeps its state and nextPage. Empty and the non-content states come back unchanged.
     */
    fun answerOrder(order: String): OrdersCategoryState =
        when (this) {
            is Content.Cached -> Content.Cached(
                orders.map { it.answer(order) }
            )

            is Content.Network -> Content.Network(
                orders = orders.map { it.answer(order) },
                state = state,
                nextPage = nextPage
            )

            is Content -> this

            is Error,
            Idle,
            Loading -> this
        }

    /**
     * Runs block only for Network content whose nextPage is HasNext. The smart cast hands block
     * the typed page.
     */
    fun onNextPage(block: (Page.HasNext) -> Unit) {
        if (this is Content.Network && nextPage is Page.HasNext) {
            block.invoke(nextPage)
        }
    }
}
