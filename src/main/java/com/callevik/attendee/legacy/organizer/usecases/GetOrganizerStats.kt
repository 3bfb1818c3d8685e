/*
 * Builds organizer stats content: the follower count comes from the profile and the event count
 * from a repository fetch, both formatted with toKFormat.
 */
package com.callevik.attendee.legacy.organizer.usecases

import com.callevik.android.language.core.number.toKFormat
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerStatsState
import com.callevik.legacy.models.profile.DestinationProfile
import javax.inject.Inject

class GetOrganizerStats @Inject constructor(private val organizerRepository: OrganizerRepository) {
    suspend operator fun invoke(organizer: DestinationProfile): OrganizerStatsState.Content {
        val followers = organizer.numFollowers
        val numEvents = getNumEvents(organizer)
        // A null follower count stays null rather than becoming zero.
        return OrganizerStatsState.Content(
            followers = followers?.toKFormat(),
            events = numEvents.toKFormat(),
        )
    }

    private suspend fun getNumEvents(organizer: DestinationProfile): Int {
        return organizerRepository.getAllLiveAndPastEvents(organizer.id)
            .run {
                // Counts live and past events together, so 4 upcoming plus 10 past gives 14.
                past.size + upcoming.size
            }
    }
}
