package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.order.DestinationOrder
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.validate

open class DestinationService(
    private val context: Context,
    private val service: com.callevik.legacy.network.attendee.DestinationService = RetrofitTools.Companion.createWebService(context, com.callevik.legacy.network.attendee.DestinationService::class.java)
) {
    companion object {
        fun buildForInjection(context: Context): DestinationService {
            return DestinationService(context)
        }
    }


    /**
     * Strict validation applies to attendees; when onlyFuture is false the time filter is sent as
     * null, so attendees are not limited to current and future events.
     */
    fun getAttendees(onlyFuture: Boolean, pagination: Pagination?): PaginatedCall<DestinationAttendee> = service
        .getAttendees(
            expand = "assigned_unit,ticket_class",
            timeFilter = if (onlyFuture) "current_future" else null,
            pagination = pagination.toQueryMap())
        .validate(ValidationPolicy.STRICT)

    /**
     * Refund requests are expanded alongside each order. When futureOnly is false, orders are not
     * limited to current and future events.
     */
    fun getAllOrders(futureOnly: Boolean, pagination: Pagination?): PaginatedCall<DestinationOrder> = service
        .getOrders(
            expand = "refund_requests",
            timeFilter = if (futureOnly) "current_future" else null,
            pagination = pagination.toQueryMap())
        .validate(ValidationPolicy.STRICT)

    /**
     * Unlike attendees and orders, followed profiles use flexible validation.
     */
    fun following(profileId: String, pagination: Pagination?): PaginatedCall<DestinationProfile> = service
        .following(
            profileId,
            pagination = pagination.toQueryMap())
        .validate(ValidationPolicy.FLEXIBLE)
}
