/*
 * Sends a password change through ProfileService and suspends until the updated UserProfile comes
 * back, building the call first and executing it second.
 */
package com.callevik.attendee.legacy.user.repository

import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import javax.inject.Inject

/**
 * Repository that handles logic related with users.
 */
class PasswordRepository @Inject constructor(private val profileService: ProfileService) {

    @Throws(ConnectionException::class)
    suspend fun updatePassword(
        oldPassword: String,
        newPassword: String,
    ): UserProfile {
        // A null call raises RuntimeException, not ConnectionException, so callers that catch only
        // ConnectionException let it propagate.
        val call: SimpleCall<UserProfile> = profileService.updatePassword(
            oldPassword,
            newPassword
        ) ?: throw RuntimeException(
            "SimpleCall<${UserProfile::class.java.simpleName}> is null. Did you mock it properly? "
        )
        // The call executes inside suspendingNetworkCall, and its UserProfile result is what this
        // method returns.
        return suspendingNetworkCall { call.execute() }
    }
}
