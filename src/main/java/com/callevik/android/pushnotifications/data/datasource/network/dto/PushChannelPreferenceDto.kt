/*
 * Carries one push channel preference from the network layer and converts it into the domain
 * PushChannelPreference.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushChannelPreferenceDto(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val enabled: Boolean
) {
    /**
     * Copies fields one to one, renaming only enabled to isEnabled.
     */
    fun toDomain(): PushChannelPreference = PushChannelPreference(
        id = id,
        title = title,
        subtitle = subtitle,
        isEnabled = enabled
    )
}
