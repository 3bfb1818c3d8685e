package com.callevik.android.pushnotifications.domain.usecase

/**
 * Call only after a successful sync so the staleness check stays accurate.
 */
interface NotificationChannelsUpdated {

    /**
     * Stores the time for the last successful fetch of the notification channels
     */
    operator fun invoke()
}
