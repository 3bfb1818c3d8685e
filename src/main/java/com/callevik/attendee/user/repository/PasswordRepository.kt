/*
 * Asks the profile service for a password-change call and fails at once if none comes back. It
 * then runs the call through suspendingNetworkCall, so callers suspend until the updated
 * UserProfile arrives.
 */
package com.callevik.attendee.user.repository

import com.callevik.models.common.UserProfile
import com.callevik.network.profile.ProfileService
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import javax.inject.Inject

class PasswordRepository @Inject constructor(
    private val profileService: ProfileService
) {

    @Throws(ConnectionException::class)
    suspend fun updatePassword(
        oldPassword: String,
        newPassword: String
    ): UserProfile {
        // A null call raises RuntimeException, not ConnectionException, so callers catching only
        // ConnectionException will not handle it.
        val call = profileService.updatePassword(oldPassword, newPassword)
            ?: throw RuntimeException("SimpleCall<UserProfile> is null. Did you mock it properly? ")
        return suspendingNetworkCall {
            call.execute()
        }
    }
}
