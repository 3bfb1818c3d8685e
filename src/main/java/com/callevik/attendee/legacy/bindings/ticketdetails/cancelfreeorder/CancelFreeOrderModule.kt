/*
 * Provides an app-wide CancelFreeOrder that cancels a free order by id through the order service
 * of the static AttendeeComponent. The call is fetched, checked for null, and then executed
 * through suspendingNetworkCall.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.cancelfreeorder

import com.obvilio.tickets.detail.usecase.CancelFreeOrder
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CancelFreeOrderModule {
    @Provides
    fun provideCancelFreeOrder(): CancelFreeOrder = object : CancelFreeOrder {
        // ConnectionException is declared for Java callers, while the null check below throws a
        // RuntimeException instead.
        @Throws(ConnectionException::class)
        override suspend fun invoke(orderId: String) {
            // Looked up on every invocation rather than once when the module provides the object.
            val call: SimpleCall<Unit>? = AttendeeComponent.component
                .orderService
                .cancelFreeOrder(orderId)
            // A missing call usually means a test double was not set up
            if (call == null) {
                throw RuntimeException(
                    "SimpleCall<" + Unit::class.java.simpleName + "> is null. Did you mock it properly? "
                )
            }
            // The result is discarded, so callers learn about a failure only through a thrown
            // exception.
            suspendingNetworkCall { call.execute() }
        }
    }
}
