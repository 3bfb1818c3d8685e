package com.callevik.android.pushnotifications.domain.usecase

/**
 * Callers should treat an empty string as not available yet.
 */
interface GetPlayerId {

    /**
     * Retrieve the PlayerID
     *
     * @return the Player ID or an empty string. The empty string can be the result of
     * OneSignal not ready yet or an internal error
     */
    operator fun invoke(): String
}
