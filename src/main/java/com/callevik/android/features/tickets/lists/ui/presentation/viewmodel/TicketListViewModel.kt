/*
 * Builds the ticket list screen state from the shared orders store. Every store state becomes
 * either a Content state of upcoming and past orders or a NotLogged state, depending on the login
 * check at that moment. On creation the view model subscribes to the store, applies the current
 * value, asks the store to fetch and starts a time-to-interact trace, which later state updates
 * stop or abandon. Paging events from the UI go to the store as fetch-more actions, and taps come
 * back out as effects.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.tickets.lists.ui.model.OrderUiState
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListEffects
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListEvents
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListState
import com.callevik.android.features.tickets.lists.ui.presentation.mappers.toUi
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.auth.IsUserLogged
import com.callevik.features.attendee.tickets.domain.models.OrderType
import com.callevik.features.attendee.tickets.domain.performance.TicketDomainTraces
import com.callevik.features.attendee.tickets.domain.store.OrderActions
import com.callevik.features.attendee.tickets.domain.store.OrdersState
import com.callevik.features.attendee.tickets.domain.store.OrdersStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Takes the store's state and event sink as a plain StateFlow and function, so the body never
 * touches OrdersStore itself.
 */
class TicketListViewModel(
    isUserLogged: IsUserLogged,
    ordersState: StateFlow<OrdersState>,
    private val ordersEvents: (OrderActions) -> Unit,
    initialState: TicketListState,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<TicketListState, TicketListEvents, TicketListEffects>(
    initialState = initialState,
    dispatcher = dispatcher
) {

    // Wires the store's state flow and its event function into the primary constructor
    @AssistedInject
    constructor(
        isUserLogged: IsUserLogged,
        ordersStore: OrdersStore,
        @Assisted initialState: TicketListState,
        @DefaultDispatcher dispatcher: CoroutineDispatcher,
    ) : this(isUserLogged, ordersStore.state, ordersStore::event, initialState, dispatcher)

    init {
        subscribeToStore(ordersState, isUserLogged)
        // Applies the current store value at once; the collector started above also delivers that
        // value when it first collects, so updateState can run twice for the same state.
        updateState(isUserLogged, ordersState.value)
        // The store loads the orders once, on the first screen that asks for them.
        ordersEvents(OrderActions.Fetch)
        // Starts the Content trace that updateState later stops when logged in or abandons when
        // not.
        effect {
            TicketListEffects.StartTimeToInteract(TicketDomainTraces.Content)
        }
    }

    private fun subscribeToStore(
        ordersState: StateFlow<OrdersState>,
        isUserLogged: IsUserLogged
    ) {
        ordersState
            .onEach { updateState(isUserLogged, it) }
            .launchIn(viewModelScope)
    }

    private fun updateState(isUserLogged: IsUserLogged, it: OrdersState) {
        state {
            // Login is checked on every store emission, so a logout only shows as NotLogged once
            // the store emits again.
            if (isUserLogged.logged()) {
                effect {
                    TicketListEffects.StopTimeToInteract(TicketDomainTraces.Content)
                }
                // Passing ::event and ::effect lets the callbacks inside the mapped UI state feed
                // back into this view model.
                it.toUi(::event, ::effect)
            } else {
                effect {
                    TicketListEffects.AbandonTimeToInteract(TicketDomainTraces.Content)
                }
                // Replaces the callback-less NotLogged the factory may have built, wiring both
                // buttons to navigation effects.
                TicketListState.NotLogged(
                    onLogInClicked = { effect { TicketListEffects.OpenLogIn } },
                    onFindTicketsClicked = {
                        effect {
                            TicketListEffects.OpenWhereAreMyTickets
                        }
                    },
                )
            }
        }
    }

    companion object {

        fun providesFactory(
            assistedFactory: Factory,
            isUserLogged: IsUserLogged,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Not logged gives NotLogged with its default callbacks; logged gives Content
                    // with both lists Loading until the store's first state is mapped.
                    val state = if (!isUserLogged.logged()) {
                        TicketListState.NotLogged()
                    } else {
                        TicketListState.Content(
                            upcoming = OrderUiState.Loading,
                            past = OrderUiState.Loading
                        )
                    }
                    // Whatever modelClass is asked for, this returns the view model built by the
                    // assisted factory with the chosen state.
                    return assistedFactory.create(state) as T
                }
            }
        }
    }

    /**
     * Only Fetch events reach the store; every other event is ignored here.
     */
    override suspend fun handleEvent(event: TicketListEvents) {
        when (event) {
            is TicketListEvents.Fetch -> event.fetchOrders()
            else -> {
                // Do nothing
            }
        }
    }

    private fun TicketListEvents.Fetch.fetchOrders() {
        // For example, a Fetch with UPCOMING sends FetchMoreUpcomingOrders; any type other than
        // UPCOMING or PAST sends nothing.
        when (type) {
            OrderType.UPCOMING -> {
                ordersEvents(OrderActions.FetchMoreUpcomingOrders)
            }

            OrderType.PAST -> {
                ordersEvents(OrderActions.FetchMorePastOrders)
            }

            else -> {}
        }
    }

    /**
     * Maps each list with its own OrderType so paging events from that list carry the right type
     * back to fetchOrders; section clicks become a tracking effect.
     */
    internal fun OrdersState.toUi(
        events: (TicketListEvents) -> Unit,
        effects: (() -> TicketListEffects) -> Unit
    ) = TicketListState.Content(
        upcoming = upcoming.toUi(OrderType.UPCOMING, events, effects),
        past = past.toUi(OrderType.PAST, events, effects),
        onSectionClicked = { status ->
            effect {
                TicketListEffects.TrackOnSectionClicked(status)
            }
        }
    )

    /**
     * Only the initial state comes from the caller; the login check, store and dispatcher come
     * from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(initialState: TicketListState): TicketListViewModel
    }
}
