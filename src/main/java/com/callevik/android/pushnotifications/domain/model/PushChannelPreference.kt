package com.callevik.android.pushnotifications.domain.model

/**
 * Enabled state is private, so callers cannot read it from this model.
 */
data class PushChannelPreference(
    val id: String,
    val title: String?,
    val subtitle: String?,
    private val isEnabled: Boolean
)
