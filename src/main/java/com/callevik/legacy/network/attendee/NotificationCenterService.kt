/*
 * Thin wrapper over NotificationCenterApi that turns an optional Pagination into query parameters.
 * By default the API comes from RetrofitTools using the given context. The second constructor
 * parameter lets a caller pass any other NotificationCenterApi, and the open members can be
 * overridden.
 */
package com.callevik.legacy.network.attendee

import android.content.Context
import com.callevik.legacy.models.common.Notification
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools

open class NotificationCenterService(
    private val context: Context,
    private val service: NotificationCenterApi = RetrofitTools.createWebService(context, NotificationCenterApi::class.java)
) {

    companion object {
        fun buildForInjection(context: Context): NotificationCenterService {
            return NotificationCenterService(context)
        }
    }

    /**
     * Pagination may be null, and it is passed straight to toQueryMap, which accepts the nullable
     * type.
     */
    open fun getNotifications(pagination: Pagination?): PaginatedCall<Notification> {
        return service.getNotifications(pagination.toQueryMap())
    }
}
