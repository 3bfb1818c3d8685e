/*
 * Declares Retrofit endpoints that fetch refund requests, either as a paged list filtered by order
 * ids or as one request by its id.
 */
package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RefundsApi {

    /**
     * All order ids travel in one query string, and the map adds its entries as paging query
     * parameters.
     */
    @GET("refund_requests/")
    fun refundsForOrderIds(
        @Query("order_ids") orderIds: String,
        @QueryMap pagination: Map<String, String>
    ): PaginatedCall<RefundRequest>

    @GET("refund_requests/{refundId}/")
    fun getRefundRequest(@Path("refundId") refundId: String): SimpleCall<RefundRequest>
}
