package com.callevik.android.integrations.braze

import kotlinx.coroutines.flow.Flow

/**
 * A use case that observes the current user id.
 */
interface ObserveCurrentUserId {

    /**
     * Observes the current user id.
     *
     * @return A flow of the current user id, null while no user is logged in.
     */
    operator fun invoke(): Flow<String?>
}
