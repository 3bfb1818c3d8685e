package com.callevik.android.pushnotifications.domain.usecase

/**
 * Has no parameters, so the badge count comes from the implementation.
 */
interface NotifyUnreadNotification {

    /**
     * Triggers a badge number update
     */
    operator fun invoke()
}
