/*
 * Contract for reading the locally stored user profile and refreshing it from the network with an
 * auth token, where syncUserProfile may throw ConnectionException.
 */
package com.callevik.shared.sync

import android.content.Context
import com.callevik.auth.Authentication
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException

interface IProfileSync {
    fun currentProfile(context: Context): UserProfile?
    @Throws(ConnectionException::class)
    suspend fun syncUserProfile(
        context: Context,
        authentication: Authentication,
        authToken: String? = null,
        validateToken: Boolean = true,
    ) : UserProfile
}
