/*
 * Wraps the orders API for refund methods and free-order cancellation. getRefundMethodsForOrder
 * maps the response before validating it, while cancelFreeOrder returns the API call unchanged.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.legacy.network.order.OrdersApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.map
import com.callevik.legacy.network.utilities.retrofit.validate
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList
import com.callevik.legacy.network.utilities.transport.ResultStatus

/**
 * Order Service - Access order information.
 */
open class OrderService(
    context: Context,
    private val api: OrdersApi = RetrofitTools.createWebService(context, OrdersApi::class.java)
) {

    /**
     * Get the refund methods available for an order.
     *
     * @param orderId The order you are trying to get the refund methods for.
     * @return The list of methods.
     */
    @Throws(ConnectionException::class)
    open fun getRefundMethodsForOrder(orderId: String) =
            api.getRefundPoliciesByOrdersIds(orderId).map { refundPolicies ->
                val policies = refundPolicies.list.firstOrNull()
                // Uses only the first policy entry and keeps the response's pagination. If the
                // list is empty or getMethodsForOrder returns null, the mapping throws a
                // JSON_ISSUE ConnectionException with code 500.
                policies?.getMethodsForOrder(orderId)?.let { methods -> PaginatedList(refundPolicies.pagination, methods) }
                    ?: throw ConnectionException(
                        "No refund methods for order_id : " + orderId,
                        ResultStatus.JSON_ISSUE,
                        500
                    )
            }.validate(ValidationPolicy.FLEXIBLE)

    /**
     * No validation or mapping is applied here, unlike the refund methods call.
     */
    @Throws(ConnectionException::class)
    open fun cancelFreeOrder(orderId: String) = api.cancelFreeOrder(orderId)

    companion object {
        // Builds the service with the default API created from the context.
        fun buildForInjection(context: Context) = OrderService(context)
    }
}
