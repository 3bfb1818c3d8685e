/*
 * Manages attendee order lists as a store: each action reaches handleEvent, updates state through
 * a reducer and may emit effects for local or network loads, persistence or answering an order.
 * Upcoming orders load first, and their first response starts the past orders load. Paging then
 * continues from the page value in each response or from FetchMore actions. When
 * PostOrderFormStatus is disabled, Fetch and FetchMore return without changing state.
 */
package com.callevik.features.attendee.tickets.domain.store

import com.callevik.android.configuration.arch.Store
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus
import com.callevik.features.attendee.tickets.domain.models.OrderType
import com.callevik.features.attendee.tickets.domain.models.OrdersCategoryState
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.Page
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class OrdersStore(
    private val status: PostOrderFormStatus,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    initialState: OrdersState,
) : Store<
    OrdersState,
    OrderActions,
    OrderEffects,
    >(scope, dispatcher, initialState) {

    override suspend fun handleEvent(action: OrderActions) {
        when (action) {
            OrderActions.Fetch -> performInitialFetch()
            OrderActions.FetchMorePastOrders -> fetchMore(OrderType.PAST)
            OrderActions.FetchMoreUpcomingOrders -> fetchMore(OrderType.UPCOMING)
            is OrderActions.OnErrorReceived -> onErrorReceived(action)
            is OrderActions.OnOrdersReceived -> onOrdersReceived(action)
            is OrderActions.AnswerOrder -> onOrderAnswered(action.order)
        }
    }

    private suspend fun performInitialFetch() {
        // Fetch only proceeds while upcoming is Idle; for any other upcoming state it returns
        // without changing state or emitting effects.
        if (state.value.upcoming !is OrdersCategoryState.Idle) return

        if (status.enabled().not()) return

        state { initialFetchState() }
        // The local load is requested before the network load, and the network request uses
        // default OrdersParams.
        effect { OrderEffects.FetchUpcomingFromLocal }
        effect { OrderEffects.FetchUpcomingFromNetwork(OrdersParams()) }
    }

    private suspend fun fetchMore(type: OrderType) {
        if (status.enabled().not()) return
        // The reducer runs before the category is read, so the next page comes from the updated
        // state.
        state { fetchMoreState(type) }

        val category = when (type) {
            OrderType.UPCOMING -> currentState.upcoming
            OrderType.PAST -> currentState.past
        }
        category.onNextPage { nextPage ->
            effect {
                when (type) {
                    OrderType.UPCOMING -> OrderEffects.FetchUpcomingFromNetwork(OrdersParams(nextPage))
                    OrderType.PAST -> OrderEffects.FetchPastFromNetwork(OrdersParams(nextPage))
                }
            }
        }
    }

    private fun onOrdersReceived(action: OrderActions.OnOrdersReceived) {
        val upcomingBeforeReceivingOrders = state.value.upcoming
        state { onOrdersReceivedState(action) }

        // Past responses only update state here and emit no further effects.
        if (action.type == OrderType.UPCOMING) {
            // The orders are read back from state after the reducer, and are persisted only when
            // upcoming holds Network content.
            if (state.value.upcoming is OrdersCategoryState.Content.Network) {
                effect {
                    OrderEffects.PersistOrders((state.value.upcoming as OrdersCategoryState.Content.Network).orders)
                }
            }
            // Upcoming pages chain on their own: any response with HasNext requests the next page
            // at once, while past orders page only through FetchMorePastOrders.
            if (action.nextPage is Page.HasNext) {
                effect { OrderEffects.FetchUpcomingFromNetwork(OrdersParams(action.nextPage)) }
            }

            // Past orders start loading once the first upcoming load has finished
            // Compares against the upcoming state captured before the reducer ran, so only the
            // first upcoming response after the initial fetch starts the past fetch; later pages
            // arrive when upcoming is no longer Loading and skip it.
            if (upcomingBeforeReceivingOrders is OrdersCategoryState.Loading) {
                state { upcomingLoadedState() }
                effect { OrderEffects.FetchPastFromLocal }
                effect { OrderEffects.FetchPastFromNetwork(OrdersParams()) }
            }
        }
    }

    private fun onErrorReceived(action: OrderActions.OnErrorReceived) {
        state { onErrorReceivedState(action) }
    }

    private fun onOrderAnswered(orderId: String) {
        // State is updated first, then an AnswerOrder effect with the same id is emitted.
        state { answerOrderState(orderId) }
        effect { OrderEffects.AnswerOrder(orderId) }
    }
}
