/*
 * Fetches an organizer's destination profile by id, handing the suspending work and any failure
 * straight to the organizer repository without catching or changing anything.
 */
package com.callevik.attendee.legacy.organizer.usecases

import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.legacy.models.profile.DestinationProfile
import javax.inject.Inject

class GetOrganizerProfile @Inject constructor(private val organizerRepository: OrganizerRepository) {
    /**
     * A failed fetch throws ConnectionException; there is no null profile.
     */
    suspend operator fun invoke(organizerId: String): DestinationProfile {
        return organizerRepository.getDestinationOrganizer(organizerId)
    }
}
