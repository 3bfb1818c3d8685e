package com.callevik.attendee.favorites.repository

import androidx.lifecycle.LiveData
import com.callevik.attendee.database.DestinationProfileDao
import com.callevik.attendee.network.DestinationService
import com.callevik.models.common.Pagination
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.transport.ConnectionException

/**
 * Repository that manages organizer network requests
 * and database data
 */
class FollowedOrganizerRepository(
    val destinationService: DestinationService,
    val destinationProfileDao: DestinationProfileDao
) {

    /**
     * Fetches paginated network data for followed organizers
     *
     * @param userId [String] The user id for whom to fetch followed organizers for
     * @param pagination [Pagination]
     */
    @Throws(ConnectionException::class)
    fun fetchFollowedOrganizers(userId: String, pagination: Pagination?): PaginatedCall<DestinationProfile> {
        // The paginated call is built here and returned unrun; ConnectionException surfaces when a
        // caller loads a page, and a null pagination is passed straight through to the service.
        return destinationService.following(userId, pagination)
    }

    /**
     * Queries local database for the followed organizers
     * @return [LiveData] List of [DestinationProfile]
     */
    fun getLocalFollowedOrganizers(): LiveData<List<DestinationProfile>> =
        destinationProfileDao.getFollowedProfiles()
}
