/*
 * Sends the profile to the server, then re-syncs the locally held profile and returns it. A
 * ConnectionException from the update call reaches the caller. A ConnectionException during the
 * re-sync is only logged, so the result is whatever `currentProfile` then holds.
 */
package com.callevik.attendee.legacy.user

import android.content.Context
import com.callevik.auth.Authentication
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.logger.Logger
import com.callevik.shared.sync.IProfileSync
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UpdateUserProfile @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val profileService: ProfileService,
    private val userProfileSync: IProfileSync,
    private val authentication: Authentication,
    private val logger: Logger,
) {
    @Throws(ConnectionException::class)
    suspend operator fun invoke(profile: UserProfile): UserProfile {
        // The update runs first so that the re-sync below fetches the changed profile. If it
        // throws, the re-sync is skipped.
        profileService.updateProfile(profile).executeSuspending()

        try {
            userProfileSync.syncUserProfile(applicationContext, authentication)
        } catch (connectionException: ConnectionException) {
            // The error is logged only when the exception carries a message. One without a message
            // is swallowed silently.
            connectionException.message?.also {
                logger.e("Error re-fetching user profile", it)
            }
        }

        // The `!!` throws a NullPointerException if no profile is stored after the sync attempt.
        return userProfileSync.currentProfile(applicationContext)!!
    }
}
