/*
 * Gives access to the organizer profiles a user follows from two sources: a stored list from the
 * profile DAO, exposed as LiveData, and a paginated network call built by the destination service.
 * Each method passes its arguments straight through.
 */
package com.callevik.attendee.legacy.favorites.repository

import androidx.lifecycle.LiveData
import com.callevik.attendee.legacy.database.DestinationProfileDao
import com.callevik.attendee.legacy.network.DestinationService
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.transport.ConnectionException

class FollowedOrganizerRepository(
    private val destinationService: DestinationService,
    private val destinationProfileDao: DestinationProfileDao
) {

    fun getLocalFollowedOrganizers(): LiveData<List<DestinationProfile>> {
        return destinationProfileDao.getFollowedProfiles()
    }

    @Throws(ConnectionException::class)
    fun fetchFollowedOrganizers(userId: String, pagination: Pagination?): PaginatedCall<DestinationProfile> {
        return destinationService.following(userId, pagination)
    }
}
