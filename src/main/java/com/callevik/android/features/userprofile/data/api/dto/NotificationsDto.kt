package com.callevik.android.features.userprofile.data.api.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.JsonClass

/**
 * A page of the user's notifications; read by [NotificationsDtoJsonAdapter].
 */
@JsonClass(generateAdapter = true)
class NotificationsDto(
    val notifications: List<NotificationDto>,
    val pagination: Pagination,
)
