/*
 * Builds the Moshi adapter that reads and writes MessageStatusDto by enum constant name.
 */
package com.callevik.android.features.userprofile.data.api.dto.adapter

import com.callevik.android.features.userprofile.data.api.dto.MessageStatusDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Without a fallback value, an unknown status name fails parsing.
 */
internal val messageStatusAdapter: JsonAdapter<MessageStatusDto> = EnumJsonAdapter
    .create(MessageStatusDto::class.java)
