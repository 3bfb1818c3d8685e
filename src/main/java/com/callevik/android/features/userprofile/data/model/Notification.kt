/*
 * Domain notification; id and created are private, so only messageStatus is readable outside.
 */
package com.callevik.android.features.userprofile.data.model

import java.time.LocalDateTime

internal class Notification(
    private val id: String,
    private val created: LocalDateTime,
    val messageStatus: MessageStatus,
)
