/*
 * Sends refund requests through a RefundsApi, which by default RetrofitTools builds from the
 * context. requestRefund builds a JSON body and posts it. The other two methods pass their
 * arguments straight to the api. The methods are open so that subclasses can override them, and
 * @JvmOverloads gives Java a constructor that takes only a context, which buildForInjection relies
 * on.
 */
package com.callevik.attendee.api

import android.content.Context

import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.refund.RefundRequest
import com.callevik.network.attendee.RefundsApi
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.jsonArray
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.transport.ConnectionException

open class RefundsService @JvmOverloads constructor(
    val context: Context,
    val api: RefundsApi = RetrofitTools.createWebService(context, RefundsApi::class.java)
) {

    @Throws(ConnectionException::class)
    open fun requestRefund(
        name: String,
        email: String,
        message: String,
        orderId: String,
        refundReason: String
    ): SimpleCall<Unit> {
        // Name and email are trimmed, but message and reason are sent as given; items is an array
        // holding a single object with the order id.
        val body = jsonObject(
            "from_name" to name.trim(),
            "from_email" to email.trim(),
            "message" to message,
            "reason" to refundReason,
            "items" to jsonArray(jsonObject("order_id" to orderId))
        )

        return api.requestRefund(body)
    }

    @Throws(ConnectionException::class)
    open fun getRefundRequest(refundId: String): SimpleCall<RefundRequest> {
        return api.getRefundRequest(refundId)
    }

    @Throws(ConnectionException::class)
    open fun getRefundsForEvent(eventId: String, pagination: Pagination?): PaginatedCall<RefundRequest> {
        // Pagination may be null and is turned into query parameters by toQueryMap, which is
        // called on the nullable value.
        return api.refundsForEvent(eventId, pagination.toQueryMap())
    }

    companion object {
        fun buildForInjection(context: Context): RefundsService {
            // Uses the default api that is built from the context.
            return RefundsService(context)
        }
    }

}
