package com.callevik.android.pushnotifications.domain.usecase

/**
 * Call only after the server accepts the token.
 */
interface PushTokenUpdated {

    /**
     * Stores the time for the last successful update to the push notifications token
     */
    operator fun invoke()
}
