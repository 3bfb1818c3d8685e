/*
 * Returns a derived Moshi whose builder adds the message-status adapter; the receiver instance
 * itself is not modified.
 */
package com.callevik.android.features.userprofile.data.api.dto.adapter

import com.callevik.android.features.userprofile.data.api.dto.MessageStatusDto
import com.squareup.moshi.Moshi

internal fun Moshi.enableEventDetailExtensions(): Moshi =
    newBuilder().apply {
        add(MessageStatusDto::class.java, messageStatusAdapter)
    }.build()
