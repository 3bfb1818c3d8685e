package com.callevik.features.attendee.tickets.domain.store

import com.callevik.android.configuration.arch.State
import com.callevik.features.attendee.tickets.domain.models.OrderType
import com.callevik.features.attendee.tickets.domain.models.OrdersCategoryState

/** The orders store's state: the upcoming and the past orders, each in its own category state. */
data class OrdersState(
    val upcoming: OrdersCategoryState = OrdersCategoryState.Idle,
    val past: OrdersCategoryState = OrdersCategoryState.Idle,
) : State {

    /** The first fetch loads the upcoming orders; the past ones wait for them. */
    fun initialFetchState(): OrdersState = copy(upcoming = OrdersCategoryState.Loading)

    /** Once the first upcoming orders are in, the past orders start loading. */
    fun upcomingLoadedState(): OrdersState = copy(past = OrdersCategoryState.Loading)

    fun fetchMoreState(type: OrderType): OrdersState = this onRequestOrders type

    fun onOrdersReceivedState(action: OrderActions.OnOrdersReceived): OrdersState = this onOrderSuccessReceived action

    fun onErrorReceivedState(action: OrderActions.OnErrorReceived): OrdersState = this onOrderErrorReceived action

    fun answerOrderState(order: String): OrdersState = this onAnswerOrder order
}
