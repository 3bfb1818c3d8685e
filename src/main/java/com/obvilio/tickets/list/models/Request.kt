/*
 * Records whether a refund was requested and, if so, for which order and event, with its status
 * and type.
 */
package com.obvilio.tickets.list.models

sealed class Request {
    data object NotRequested : Request()
    class Requested(val order: String, val event: String, val status: RefundRequestStatus, val type: RefundRequestType) : Request() {
        /**
         * Equality and hashCode leave out event, so two requests with the same order, status and
         * type are equal even when their events differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != Requested::class.java) return false

            other as Requested

            if (order != other.order) return false
            if (status != other.status) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = order.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }
    }
}
