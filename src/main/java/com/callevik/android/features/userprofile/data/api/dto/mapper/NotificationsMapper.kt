/*
 * Converts notification transport objects into domain models, mapping the status enum constant by
 * constant.
 */
package com.callevik.android.features.userprofile.data.api.dto.mapper

import com.callevik.android.features.userprofile.data.api.dto.MessageStatusDto
import com.callevik.android.features.userprofile.data.api.dto.NotificationDto
import com.callevik.android.features.userprofile.data.model.MessageStatus
import com.callevik.android.features.userprofile.data.model.Notification

/**
 * Renames messageId to id and maps the nested status; created is passed through unchanged.
 */
internal fun NotificationDto.toDomain(): Notification = Notification(
    id = this.messageId,
    created = this.created,
    messageStatus = this.messageStatus.toDomain(),
)

/**
 * The when has no else branch, so a new MessageStatusDto constant breaks compilation until it is
 * mapped here.
 */
internal fun MessageStatusDto.toDomain(): MessageStatus = when (this) {
    MessageStatusDto.Unviewed -> MessageStatus.Unviewed
    MessageStatusDto.Viewed -> MessageStatus.Viewed
    MessageStatusDto.Read -> MessageStatus.Read
    MessageStatusDto.Hidden -> MessageStatus.Hidden
}
