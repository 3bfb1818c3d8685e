/*
 * Declares the order endpoints: a paged order listing, a refund request, and cancelling a free
 * order. Each call suspends and returns Either a NetworkFailure or the result. The listing path
 * starts with a slash, so Retrofit resolves it from the host root. The two POST paths are relative
 * and resolve under the base URL's path.
 */
package com.callevik.tickets.data.list.api

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.tickets.data.list.dto.OrderResponseDto
import com.callevik.tickets.data.list.dto.RefundRequestParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrdersApi {

    @GET("/v3/users/me/orders")
    @Suppress("LongParameterList")
    suspend fun orders(
        @Query("expand") expand: String = "refund_requests,attendees,attendees.assigned_unit,event,event.venue,event.organizer,event.logo,event.refund_policy,event.has_digital_content",
        @Query("time_filter") timeFilter: String = Filter.ALL.param,
        @QueryMap pagination: Map<String, String> = mapOf()
    ): Either<NetworkFailure, OrderResponseDto>

    @POST("refund_requests/")
    suspend fun requestRefund(@Body body: RefundRequestParams): Either<NetworkFailure, Unit>

    @POST("orders/{orderId}/cancel/")
    suspend fun cancelFreeOrder(@Path("orderId") orderId: String): Either<NetworkFailure, Unit>
}
