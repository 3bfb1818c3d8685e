/*
 * Each of the four fetch effects (local or network, upcoming or past) gives an Either. That Either
 * becomes one action tagged with the order type and is passed to the event callback. The persist
 * and answer effects only call their use case and send no action. The two OrdersRepository
 * instances are told apart by their name qualifiers, and one persistable repository backs both
 * storing and answering.
 */
package com.callevik.features.attendee.tickets.domain.store

import com.callevik.android.language.core.Either
import com.callevik.features.attendee.tickets.domain.models.OrderType
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.models.toPage
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository
import com.callevik.features.attendee.tickets.domain.repository.PersistableOrdersRepository
import com.callevik.features.attendee.tickets.domain.usecase.AnswerOrder
import com.callevik.features.attendee.tickets.domain.usecase.GetPastOrdersFromLocal
import com.callevik.features.attendee.tickets.domain.usecase.GetPastOrdersFromNetwork
import com.callevik.features.attendee.tickets.domain.usecase.GetUpcomingOrdersFromLocal
import com.callevik.features.attendee.tickets.domain.usecase.GetUpcomingOrdersFromNetwork
import com.callevik.features.attendee.tickets.domain.usecase.PersistOrders
import javax.inject.Inject
import javax.inject.Named

/**
 * Runs the orders store's domain effects (reading the stored and the server's orders, storing them,
 * marking an order answered) and hands their results back to the store as actions.
 */
class OrdersDomainEffectHandler @Inject constructor(
    @Named("local") local: OrdersRepository,
    @Named("network") network: OrdersRepository,
    persistable: PersistableOrdersRepository,
) {
    /**
     * The use cases are built once per handler from the injected repositories. Both local readers
     * share the local repository.
     */
    private val upcomingFromLocal = GetUpcomingOrdersFromLocal(local)
    private val pastFromLocal = GetPastOrdersFromLocal(local)
    /**
     * Both network readers share the network repository and take their request params from the
     * effect at fetch time.
     */
    private val upcomingFromNetwork = GetUpcomingOrdersFromNetwork(network)
    private val pastFromNetwork = GetPastOrdersFromNetwork(network)
    /**
     * Storing and answering share the one persistable repository.
     */
    private val persistOrders = PersistOrders(persistable)
    private val answerOrder = AnswerOrder(persistable)

    /**
     * Domain is a plain interface, so a Domain effect that matches no branch does nothing and
     * sends no action. The event callback is called at most once per effect.
     */
    suspend fun handle(effect: Domain, event: (OrderActions) -> Unit) {
        when (effect) {
            // The local fetch effects are singletons matched by equality, while the network,
            // persist and answer effects are matched by type so their data can be read.
            OrderEffects.FetchUpcomingFromLocal -> event(upcomingFromLocal.fetch().toAction(OrderType.UPCOMING))
            OrderEffects.FetchPastFromLocal -> event(pastFromLocal.fetch().toAction(OrderType.PAST))
            is OrderEffects.FetchUpcomingFromNetwork ->
                event(upcomingFromNetwork.fetch(effect.params).toAction(OrderType.UPCOMING))
            is OrderEffects.FetchPastFromNetwork -> event(pastFromNetwork.fetch(effect.params).toAction(OrderType.PAST))
            is OrderEffects.PersistOrders -> persistOrders.save(effect.orders)
            is OrderEffects.AnswerOrder -> answerOrder.answer(effect.order)
        }
    }

    /**
     * Left becomes OnErrorReceived carrying the error, and Right becomes OnOrdersReceived with the
     * orders and the page that toPage builds from the same response. For example, a failed past
     * network fetch yields OnErrorReceived(error, PAST).
     */
    private fun Either<OrdersError, OrdersResponse>.toAction(type: OrderType): OrderActions = when (this) {
        is Either.Left -> OrderActions.OnErrorReceived(value, type)
        is Either.Right -> OrderActions.OnOrdersReceived(value.orders, type, value.toPage())
    }
}
