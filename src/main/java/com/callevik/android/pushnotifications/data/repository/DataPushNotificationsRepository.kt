package com.callevik.android.pushnotifications.data.repository

import com.callevik.android.pushnotifications.data.datasource.network.dto.PushChannelPreferenceDto
import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto
import com.callevik.android.pushnotifications.domain.model.PushChannelPreference

/**
 * Local data transfer object -> domain object.
 */
private fun PushChannelPreferencesDto.PushChannelPreferenceDto.toDomain(): PushChannelPreference {
    // Unset optional proto fields become null instead of the proto default, so absence stays
    // distinct from a set value.
    return PushChannelPreference(
        id = id,
        title = if (hasTitle()) title else null,
        subtitle = if (hasSubtitle()) subtitle else null,
        enabled = isEnabled
    )
}

/**
 * Network data transfer object + order -> local data transfer object.
 */
private fun PushChannelPreferenceDto.toStorage(order: Int): PushChannelPreferencesDto.PushChannelPreferenceDto {
    // The order argument is stored as serverOrder, preserving the position the network list had.
    return PushChannelPreferencesDto.PushChannelPreferenceDto
        .newBuilder()
        .setId(id)
        .setIsEnabled(enabled)
        .setServerOrder(order)
        .apply {
            // Title and subtitle are set only when non-null, since proto builder setters cannot
            // take null; a null leaves the field unset.
            title?.let(::setTitle)
            subtitle?.let(::setSubtitle)
        }
        .build()
}
