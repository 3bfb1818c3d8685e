/*
 * Reduces order actions into a new OrdersState, rebuilding only the upcoming or past category that
 * the action's type selects and carrying the other over unchanged. A request first moves a
 * category into loading; a later success either builds content or merges into existing content,
 * and an error is folded in by handleErrorReceived. Content is Cached when the page is NoPage and
 * Network, holding the next page, otherwise.
 */
package com.callevik.features.attendee.tickets.domain.store

import com.obvilio.tickets.list.models.Order
import com.obvilio.tickets.list.models.merge
import com.callevik.features.attendee.tickets.domain.models.OrderType
import com.callevik.features.attendee.tickets.domain.models.OrdersCategoryState
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.Page
import kotlin.comparisons.compareValues


infix fun OrdersState.onOrderSuccessReceived(action: OrderActions.OnOrdersReceived): OrdersState =
    when (action.type) {
        OrderType.UPCOMING -> OrdersState(upcoming = upcoming.handleSuccessfulChange(action), past = past)
        OrderType.PAST -> OrdersState(upcoming = upcoming, past = past.handleSuccessfulChange(action))
    }


infix fun OrdersState.onOrderErrorReceived(action: OrderActions.OnErrorReceived): OrdersState =
    when (action.type) {
        OrderType.UPCOMING -> OrdersState(upcoming = upcoming.handleErrorReceived(action), past = past)
        OrderType.PAST -> OrdersState(upcoming = upcoming, past = past.handleErrorReceived(action))
    }


infix fun OrdersState.onRequestOrders(type: OrderType) = when (type) {
    OrderType.UPCOMING -> OrdersState(upcoming = upcoming.onLoadMore(), past = past)
    OrderType.PAST -> OrdersState(upcoming = upcoming, past = past.onLoadMore())
}


/**
 * Answering only affects the upcoming category; past orders pass through as they are.
 */
infix fun OrdersState.onAnswerOrder(order: String): OrdersState =
    OrdersState(upcoming = upcoming.answerOrder(order), past = past)

private fun OrdersCategoryState.handleSuccessfulChange(
    action: OrderActions.OnOrdersReceived,
): OrdersCategoryState =
    if (this is OrdersCategoryState.Content) {
        // Existing content absorbs the new orders; any non-content state is replaced by fresh
        // content built from the page marker.
        merge(action)
    } else {
        action.nextPage.initializeContent(action.orders)
    }

private fun Page.initializeContent(
    orders: List<Order>,
): OrdersCategoryState =
    when (this) {
        Page.NoPage -> {
            OrdersCategoryState.Content.Cached(orders = orders)
        }
        else -> {
            OrdersCategoryState.Content.Network(
                orders = orders,
                nextPage = this,
            )
        }
    }

private fun OrdersCategoryState.Content.merge(
    action: OrderActions.OnOrdersReceived,
): OrdersCategoryState =
    when (action.nextPage) {
        Page.NoPage -> {
            if (this is OrdersCategoryState.Content.Cached) {
                OrdersCategoryState.Content.Cached(
                    orders = orders.merge(action.orders)
                        .sortedWith(action.type.comparator()),
                )
            } else {
                this
            }
        }

        else -> {
            OrdersCategoryState.Content.Network(
                orders = orders.merge(action.orders)
                    .sortedWith(action.type.comparator()),
                nextPage = action.nextPage,
            )
        }
    }

private fun OrdersCategoryState.handleErrorReceived(
    action: OrderActions.OnErrorReceived,
): OrdersCategoryState =
    when {
        // Only a loading category picks its state from the error kind; Cached content ignores
        // errors, and Network content keeps its orders and page with the error as its inner state.
        this == OrdersCategoryState.Loading -> {
            action.initializeOnError()
        }
        this is OrdersCategoryState.Content.Cached -> this
        this is OrdersCategoryState.Content.Network -> OrdersCategoryState.Content.Network(
            orders = orders,
            state = OrdersCategoryState.Error(
                action.error,
            ),
            nextPage = nextPage,
        )
        else -> {
            OrdersCategoryState.Error(action.error)
        }
    }

private fun OrderActions.OnErrorReceived.initializeOnError(): OrdersCategoryState =
    when (error) {
        // An empty cache keeps the category in Loading instead of showing an error, and NoOrders
        // becomes Empty content.
        OrdersError.EmptyCache -> OrdersCategoryState.Loading
        OrdersError.NoOrders -> OrdersCategoryState.Content.Empty
        else -> {
            OrdersCategoryState.Error(error)
        }
    }

/**
 * Sorts by end date, falling back to start date, with compareValues putting nulls first; past is
 * reversed, so end dates 10 and 20 give [10, 20] upcoming and [20, 10] past.
 */
private fun OrderType.comparator(): Comparator<Order> = Comparator<Order> { first, second ->
    val firstCompareDate = first.endDate ?: first.startDate
    val secondCompareDate = second.endDate ?: second.startDate
    compareValues(firstCompareDate, secondCompareDate)
}.let { comparator ->
    when (this) {
        OrderType.UPCOMING -> comparator
        OrderType.PAST -> comparator.reversed()
    }
}

private fun OrdersCategoryState.onLoadMore(): OrdersCategoryState =
    when {
        // Network content keeps its orders and shows Loading as its inner state, Cached is left
        // alone, and everything else becomes plain Loading.
        this == OrdersCategoryState.Content.Empty -> OrdersCategoryState.Loading
        this is OrdersCategoryState.Content.Cached -> this
        this is OrdersCategoryState.Content.Network -> OrdersCategoryState.Content.Network(
            orders = orders,
            state = OrdersCategoryState.Loading,
            nextPage = nextPage,
        )
        else -> OrdersCategoryState.Loading
    }
