/*
 * Declares job operations to update the push token and sync channels, each returning a UUID.
 */
package com.callevik.android.pushnotifications.domain.job

import java.util.UUID

interface NotificationsJobManager {
    fun updateToken(
        token: String? = null,
        force: Boolean,
        active: Boolean,
    ): UUID

    fun syncChannels(
        force: Boolean,
    ): UUID
}
