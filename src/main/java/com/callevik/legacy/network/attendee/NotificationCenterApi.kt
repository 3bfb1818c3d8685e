package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.common.Notification
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The user's in-app notifications, a page at a time.
 */
interface NotificationCenterApi {
    @GET("users/me/notifications/")
    fun getNotifications(@QueryMap pagination: Map<String, String>): PaginatedCall<Notification>
}
