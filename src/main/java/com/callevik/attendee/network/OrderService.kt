/*
 * Wraps the orders API for looking up refund methods and cancelling free orders. Refund lookup
 * turns the paginated refund policy response into a paginated list of methods for one order, then
 * validates it flexibly. Cancellation is passed straight through.
 */
package com.callevik.attendee.network

import android.content.Context

import com.callevik.models.refund.RefundRequest
import com.callevik.network.order.OrdersApi
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.network.utilities.transport.ResultStatus

/**
 * The context is used only to build the default api and is not kept.
 */
open class OrderService @JvmOverloads constructor(
        context: Context,
        private val api: OrdersApi = RetrofitTools.createWebService(context, OrdersApi::class.java)
) {

    companion object {
        fun buildForInjection(context: Context): OrderService = OrderService(context)
    }

    @Throws(ConnectionException::class)
    open fun getRefundMethodsForOrder(orderId: String): PaginatedCall<RefundRequest.RefundMethod> {
        // Only the first policy in content is read; when content is empty or it has no methods for
        // this order, a ConnectionException with JSON_ISSUE and code 500 is thrown. Mapping
        // happens before validation here.
        return api.getRefundPoliciesByOrdersIds(orderId).map { refundPolicies ->
            refundPolicies.content.firstOrNull()
                    ?.getMethodsForOrder(orderId)
                    ?.let { PaginatedList(it) }
                    ?: throw ConnectionException("No refund methods for order_id : $orderId", ResultStatus.JSON_ISSUE, 500)
        }.validate(ValidationPolicy.FLEXIBLE)
    }

    @Throws(ConnectionException::class)
    open fun cancelFreeOrder(orderId: String): SimpleCall<Unit> {
        // Returns the API call unchanged, with no mapping or validation.
        return api.cancelFreeOrder(orderId)
    }
}
