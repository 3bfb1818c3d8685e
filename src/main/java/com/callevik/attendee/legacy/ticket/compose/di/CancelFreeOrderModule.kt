/*
 * Dagger module that supplies CancelFreeOrder as an anonymous object. On each call it asks the
 * order service from AttendeeComponent for a cancel call for the given order, then runs that call
 * through suspendingNetworkCall.
 */
package com.callevik.attendee.legacy.ticket.compose.di

import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.ticket.compose.domain.CancelFreeOrder
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException

import dagger.Module
import dagger.Provides

@Module
class CancelFreeOrderModule {

    @Provides
    fun provideCancelFreeOrder(): CancelFreeOrder =
        object : CancelFreeOrder {
            @Throws(ConnectionException::class)
            override suspend fun invoke(orderId: String) {
                // The service is looked up on every invocation, not once at injection time. A null
                // call becomes a RuntimeException before any request is sent.
                val call = AttendeeComponent.getComponent()
                    .getOrderService()
                    .cancelFreeOrder(orderId)
                    ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")
                // The call is built first and executed only inside suspendingNetworkCall.
                // ConnectionException is declared as what may escape.
                suspendingNetworkCall { call.execute() }
            }
        }
}
