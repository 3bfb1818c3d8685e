package com.callevik.android.pushnotifications.domain.usecase

/**
 * Callers should treat an empty string as anonymous.
 */
interface GetUserId {

    /**
     * @return the current user ID, or an empty string if no user is logged
     */
    operator fun invoke(): String
}
