package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.network.attendee.RefundsApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.validate
import com.callevik.legacy.network.utilities.transport.ConnectionException

/**
 * This object is used to access refund information from Callevik server.
 */
open class RefundsService(
    private val context: Context,
    private val api: RefundsApi = RetrofitTools.createWebService(context, RefundsApi::class.java)
) {
    /**
     * Get a single refund request for a given refund id.
     *
     * @param refundId The refund ID.
     * @return The refund associated with the refund ID.
     */
    @Throws(ConnectionException::class)
    open fun getRefundRequest(refundId: String) =
        api.getRefundRequest(refundId).validate(ValidationPolicy.STRICT)

    /**
     * Get the refunds for order ids.
     *
     * @param orderIds Order IDs that the user needs refunds of.
     * @param pagination The parameters to paginate the result.
     * @return The refund request related to the orders.
     */
    @Throws(ConnectionException::class)
    open fun getRefundsForOrderIds(
        orderIds: List<String>,
        pagination: Pagination
    ) = api.refundsForOrderIds(
            orderIds.distinct().joinToString(","),
            pagination.toQueryMap()
        ).validate(ValidationPolicy.FLEXIBLE)

    /**
     * Factory used for injection, with the default API. Single requests are validated with the
     * strict policy and order lists with the flexible one. Duplicate order ids are removed before
     * the ids are joined into one comma-separated value.
     */
    companion object {
        fun buildForInjection(context: Context) = RefundsService(context)
    }
}
