package com.callevik.android.pushnotifications.domain.usecase

/**
 * False lets non-forced token updates return early.
 */
interface PushTokenNeedsUpdate {

    /**
     * @return if the existing push notification token is older than a certain amount of time
     */
    operator fun invoke(): Boolean
}
