package com.callevik.android.features.userprofile.data.api.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * One entry of the user's notifications as the API sends it; read by [NotificationDtoJsonAdapter].
 */
@JsonClass(generateAdapter = true)
class NotificationDto(
    val messageId: String,
    val title: String,
    val body: String,
    val cta: String?,
    val url: String,
    val created: LocalDateTime,
    val channelId: String,
    val notificationId: String,
    val messageStatus: MessageStatusDto,
)
