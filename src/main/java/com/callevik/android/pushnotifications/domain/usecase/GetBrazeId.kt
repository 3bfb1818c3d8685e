package com.callevik.android.pushnotifications.domain.usecase

/**
 * Callers should treat an empty string as no Braze ID.
 */
interface GetBrazeId {

    /**
     * Retrieve the Braze ID
     * <p>
     * This will only happen if the current user is braze enabled, otherwise an empty string will be returned
     *
     * @return the Braze ID
     */
    operator fun invoke(): String
}
