/*
 * Sends an edited profile to the server, then re-syncs the local profile and returns it. The
 * update request must finish before the sync starts. A ConnectionException during sync is only
 * logged, so the method still returns whatever profile the sync store holds.
 */
package com.callevik.attendee.user

import android.content.Context
import com.callevik.models.common.UserProfile
import com.callevik.network.profile.ProfileService
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.platform.logger.Logger
import com.callevik.shared.sync.IProfileSync
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UpdateUserProfile @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val profileService: ProfileService,
    private val userProfileSync: IProfileSync,
    private val logger: Logger,
) {
    /**
     * Update user profile on the server
     *
     * @param profile the [UserProfile] Object containing updated user fields
     *
     * @return an updated [UserProfile] object refreshed with the new fields
     */
    suspend operator fun invoke(profile: UserProfile): UserProfile {
        // A null call from the service is thrown as a setup error before any request is made.
        val update = profileService.updateProfile(profile)
            ?: throw RuntimeException("SimpleCall<UserProfile> is null. Did you mock it properly? ")
        // Exceptions from the request are not caught here, so the sync below is skipped.
        suspendingNetworkCall { update.execute() }
        try {
            userProfileSync.syncUserProfile(applicationContext)
        } catch (e: ConnectionException) {
            e.message?.let { message -> logger.e("Error re-fetching user profile", message) }
        }

        // Throws NullPointerException if the store holds no profile.
        return userProfileSync.currentProfile(applicationContext)!!
    }
}
