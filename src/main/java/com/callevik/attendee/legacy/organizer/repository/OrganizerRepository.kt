package com.callevik.attendee.legacy.organizer.repository

import com.callevik.android.analytics.Develytics
import com.callevik.attendee.legacy.network.OrganizerService
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException

class OrganizerRepository(
    private val organizerService: OrganizerService,
    private val develytics: Develytics,
) {

    /**
     * Returns [DestinationProfile] of a certain destination organizer.
     */
    @Throws(ConnectionException::class)
    suspend fun getDestinationOrganizer(
        organizerId: String,
    ): DestinationProfile {
        // The nullable type lets a test double return null, which is rejected early with an
        // explicit message.
        val profile: SimpleCall<DestinationProfile>? = organizerService.getProfile(organizerId)
        if (profile == null) {
            throw RuntimeException(
                "SimpleCall<${DestinationProfile::class.java.simpleName}> is null. Did you mock it properly? ",
            )
        }
        // Failures from execute surface through suspendingNetworkCall, which the function declares
        // as ConnectionException.
        return suspendingNetworkCall {
            profile.execute()
        }
    }
}
