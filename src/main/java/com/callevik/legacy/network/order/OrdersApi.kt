/*
 * Declares Retrofit endpoints that cancel a free order by its id, with no response body, and fetch
 * paged event refund policies for orders.
 */
package com.callevik.legacy.network.order

import com.callevik.legacy.models.order.EventRefundPolicy
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdersApi {

    @POST("orders/{orderId}/cancel/")
    fun cancelFreeOrder(@Path("orderId") orderId: String): SimpleCall<Unit>

    /**
     * Order ids are passed together as one query string.
     */
    @GET("orders/refund_policy/")
    fun getRefundPoliciesByOrdersIds(@Query("order_ids") orderIds: String): PaginatedCall<EventRefundPolicy>
}
