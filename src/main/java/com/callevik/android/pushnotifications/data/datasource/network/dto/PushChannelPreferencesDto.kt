/*
 * Wraps the list of channel preferences carried in the top-level preferences field.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushChannelPreferencesDto(val preferences: List<PushChannelPreferenceDto>)
