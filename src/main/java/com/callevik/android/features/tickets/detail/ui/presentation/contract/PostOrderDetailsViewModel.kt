/*
 * Keeps the detail screen for one order in step with a shared orders store. The store's state is
 * read once at construction and again on every emission. Each time, the order id is looked up
 * among the loaded upcoming and past orders and mapped to view state; if it is missing, the store
 * is asked to load more. UI events reach handleEvent and become either store actions or view-state
 * changes. Dagger supplies the store, dispatcher and use cases through the assisted factory, while
 * the caller supplies the initial state and order id.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.tickets.detail.ui.domain.CanOpenPkpassFiles
import com.callevik.android.features.tickets.detail.ui.presentation.mappers.toState
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.features.attendee.tickets.domain.models.OrdersCategoryState
import com.callevik.features.attendee.tickets.domain.store.OrderActions
import com.callevik.features.attendee.tickets.domain.store.OrdersState
import com.callevik.features.attendee.tickets.domain.store.OrdersStore
import com.obvilio.tickets.list.models.Order
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel for the ticket details screen.
 *
 * @property canOpenPkpassFiles Contract that can be called to know if the current device can open pkpass files.
 * @param ordersState State of the orders store.
 * @param dispatcher Dispatcher used by the view model.
 * @param getHost Used to return the host.
 * @param ordersEvents Used to send events to Orders Store.
 * @param initialState The initial state of the view model.
 * @param order The id of the order.
 */
class PostOrderDetailsViewModel(
    ordersState: StateFlow<OrdersState>,
    private val canOpenPkpassFiles: CanOpenPkpassFiles,
    private val getHost: GetHost,
    private val ordersEvents: (OrderActions) -> Unit,
    initialState: TicketDetailsViewState,
    dispatcher: CoroutineDispatcher,
    private val order: String,
) : MviViewModel<TicketDetailsViewState, PostOrderDetailsEvents, PostOrderDetailsEffects>(
    initialState,
    dispatcher
) {

    /**
     * Dagger entry point that turns the store into a state flow and an event callback, so the
     * primary constructor depends only on those two values.
     */
    @AssistedInject
    internal constructor(
        ordersStore: OrdersStore,
        canOpenPkpassFiles: CanOpenPkpassFiles,
        getHost: GetHost,
        @DefaultDispatcher dispatcher: CoroutineDispatcher,
        @Assisted initialState: TicketDetailsViewState,
        @Assisted order: String,
    ) : this(
        ordersState = ordersStore.state,
        canOpenPkpassFiles = canOpenPkpassFiles,
        getHost = getHost,
        ordersEvents = ordersStore::event,
        initialState = initialState,
        dispatcher = dispatcher,
        order = order
    )

    /**
     * The store is subscribed to first, then its current value is applied right away, so the view
     * state is filled before the launched collector first runs.
     */
    init {
        subscribeToStore(ordersState)
        updateState(ordersState.value)
    }

    private fun subscribeToStore(storeState: StateFlow<OrdersState>) {
        storeState.onEach(::updateState).launchIn(viewModelScope)
    }

    /**
     * A CancelFreeOrder event with a null request, or an OnCancelFreeOrderError event with a null
     * order, throws NullPointerException here.
     */
    override suspend fun handleEvent(event: PostOrderDetailsEvents) {
        when (event) {
            is PostOrderDetailsEvents.AnswerOrder -> onQuestionsCompleted(event.order)

            is PostOrderDetailsEvents.CancelFreeOrder -> onFreeOrderCancelled(event.request!!)

            is PostOrderDetailsEvents.OnCancelFreeOrderError -> onCancelFreeOrderError(event.order!!)
        }
    }

    /**
     * The store is told the order was answered before the view state is changed; the state change
     * receives the current host and the event and effect callbacks.
     */
    private fun onQuestionsCompleted(order: String) {
        ordersEvents(OrderActions.AnswerOrder(order))
        state {
            onQuestionsCompleted(
                host = getHost(),
                events = ::event,
                effects = ::effect
            )
        }
    }

    /**
     * The view state is replaced only when the order is found. For example, if order "42" is not
     * yet among the loaded orders, loadMore is called and the state is left unchanged until a
     * later emission contains it.
     */
    private fun updateState(state: OrdersState) {
        val orderLookedUp = state[order]
        if (orderLookedUp == null) {
            loadMore(state, ordersEvents)
        } else {
            state {
                orderLookedUp.toState(
                    canDownloadPass = canOpenPkpassFiles(),
                    events = ::event,
                    effects = ::effect
                )
            }
        }
    }

    /**
     * Several actions may be sent in one call. The first Fetch is sent only while both categories
     * are Idle. For example, if upcoming is Content.Network with an Idle inner state and past is
     * Idle, only FetchMoreUpcomingOrders is sent. Each new store emission calls this again, so
     * paging goes on until the order appears or no category is in a matching state.
     */
    private fun loadMore(state: OrdersState, ordersEvents: (OrderActions) -> Unit) {
        if (state.upcoming is OrdersCategoryState.Idle && state.past is OrdersCategoryState.Idle) {
            ordersEvents(OrderActions.Fetch)
        }
        if (state.upcoming is OrdersCategoryState.Content.Network &&
            (state.upcoming as OrdersCategoryState.Content.Network).state is OrdersCategoryState.Idle
        ) {
            ordersEvents(OrderActions.FetchMoreUpcomingOrders)
        }
        if (state.past is OrdersCategoryState.Content.Network &&
            (state.past as OrdersCategoryState.Content.Network).state is OrdersCategoryState.Idle
        ) {
            ordersEvents(OrderActions.FetchMorePastOrders)
        }
    }

    /**
     * Only the view state changes here, and no store action is sent; any follow-up goes through
     * the effect callback passed to the state's handler.
     */
    private fun onFreeOrderCancelled(request: CancelFreeOrderParams) {
        state {
            onFreeOrderCancelled(
                request = request,
                effects = ::effect
            )
        }
    }

    /**
     * Only the view state is changed here; the order id is passed on to the state's error handler.
     */
    private fun onCancelFreeOrderError(order: String) {
        state {
            onCancelFreeErrorReceived(
                order = order
            )
        }
    }

    companion object {
        /**
         * The returned factory ignores modelClass, always builds this view model, and casts the
         * result to T, so it must only be used to request PostOrderDetailsViewModel.
         */
        fun providesFactory(
            assistedFactory: Factory,
            initialState: TicketDetailsViewState,
            order: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(
                    initialState = initialState,
                    order = order
                ) as T
            }
        }
    }

    /**
     * Dagger generates this, pairing the caller's initial state and order id with the injected
     * store, use cases and dispatcher.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            initialState: TicketDetailsViewState,
            order: String
        ): PostOrderDetailsViewModel
    }
}

/** The order with this id among the upcoming and past orders loaded so far, or null. */
private operator fun OrdersState.get(order: String): Order? =
    (upcoming.getAllOrders() + past.getAllOrders()).firstOrNull { it.id == order }
