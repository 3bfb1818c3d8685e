/*
 * Reasons an orders load can fail, and each one renders readable text through toString.
 */
package com.callevik.features.attendee.tickets.domain.models

import com.callevik.android.language.core.errors.NetworkFailure

sealed class OrdersError {
    data object NoOrders : OrdersError()
    data object EmptyCache : OrdersError()
    class Other(val throwable: Throwable) : OrdersError()
    class Error(val networkFailure: NetworkFailure) : OrdersError()

    override fun toString(): String =
        when (this) {
            /**
             * The two data objects give fixed labels. Error shows the failure's message, and Other
             * shows the full stack trace.
             */
            EmptyCache -> "Empty Cache"
            NoOrders -> "No Orders"
            is Error -> networkFailure.message
            is Other -> throwable.stackTraceToString()
        }
}
