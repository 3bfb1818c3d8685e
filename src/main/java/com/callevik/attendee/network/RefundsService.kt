/*
 * Sends refund requests and reads refund records through RefundsApi, returning SimpleCall or
 * PaginatedCall results. The request body is assembled here from form fields. Reads go through
 * validate with a policy chosen per call: STRICT for one refund, FLEXIBLE for a list.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.refund.RefundRequest
import com.callevik.network.attendee.RefundsApi
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.jsonArray
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException

open class RefundsService @JvmOverloads constructor(val context: Context,
                     val api: RefundsApi = RetrofitTools.createWebService(context, RefundsApi::class.java)) {

    @Throws(ConnectionException::class)
    open fun requestRefund(
        name: String,
        email: String,
        message: String,
        orderId: String,
        refundReason: String,
        refundMethod: RefundRequest.RefundMethod? = null
    ): SimpleCall<Unit> {
        // Name and email are trimmed but the message is sent unchanged, and the single order is
        // wrapped as one item in "items"; refund_method is the enum's serialized name or null when
        // none is given, and this body is built with skipNulls passed as false.
        val requestBody = jsonObject(
            "from_name" to name.trim(),
            "from_email" to email.trim(),
            "message" to message,
            "reason" to refundReason,
            "items" to jsonArray(jsonObject("order_id" to orderId)),
            "refund_method" to refundMethod?.getSerializedName(),
            skipNulls = false)
        return api.requestRefund(requestBody)
    }

    @Throws(ConnectionException::class)
    open fun getRefundRequest(refundId: String): SimpleCall<RefundRequest> {
        return api.getRefundRequest(refundId).validate(ValidationPolicy.STRICT)
    }

    @Throws(ConnectionException::class)
    open fun getRefundsForOrderIds(orderIds: List<String>, pagination: Pagination?): PaginatedCall<RefundRequest> {
        // Duplicate order IDs are removed before joining, so ["a", "b", "a"] is sent as "a,b";
        // pagination becomes a query map.
        return api.refundsForOrderIds(orderIds.distinct().joinToString(","), pagination.toQueryMap())
                .validate(ValidationPolicy.FLEXIBLE)
    }

    companion object {
        fun buildForInjection(context: Context): RefundsService {
            return RefundsService(context)
        }
    }
}
