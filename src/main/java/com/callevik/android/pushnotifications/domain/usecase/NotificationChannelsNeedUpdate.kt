package com.callevik.android.pushnotifications.domain.usecase

/**
 * True tells callers the channels are stale and should be synced.
 */
interface NotificationChannelsNeedUpdate {

    /**
     * @return if the local push notification channels are older than a certain amount of time
     */
    operator fun invoke(): Boolean
}
