/*
 * Holds one push channel's id, optional texts and enabled state.
 */
package com.callevik.android.pushnotifications.domain.model

data class PushChannelPreference(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val isEnabled: Boolean
)
