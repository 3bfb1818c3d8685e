package com.callevik.attendee.legacy.organizer.usecases

import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.legacy.models.profile.DestinationProfile
import javax.inject.Inject

class GetOrganizerProfile @Inject constructor(private val organizerRepository: OrganizerRepository) {
    /**
     * May return null, which callers must handle as an organizer with no profile.
     */
    suspend operator fun invoke(organizerId: String): DestinationProfile? {
        return organizerRepository.getDestinationOrganizer(organizerId)
    }
}
