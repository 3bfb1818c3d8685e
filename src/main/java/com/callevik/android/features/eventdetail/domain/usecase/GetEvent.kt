/*
 * Loads a destination event by id and wraps it as a BasicEvent with the user's saved and followed
 * state. A repository failure returns Left at once. Otherwise the saved-event ids set the like
 * flag, and the followed-organizer ids set the follow flag, only for an Organizer.Info organizer.
 * It follows the BFF path and uses the same bookmark use cases.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

internal class GetEvent @Inject constructor(
    private val eventRepository: DestinationEventRepository,
    private val bookmarks: GetEventBookmarks,
    private val organizerBookmarks: GetOrganizerBookmarks,
) {

    suspend fun fetch(eventId: String): Either<NetworkFailure, BasicEvent> {
        val event = eventRepository.getEvent(eventId).successOrFail {
            return Either.Left(it)
        }

        val savedEvents = bookmarks()
        // The raw event is wrapped as a BasicEvent before its like flag is set.
        val updatedEvent = BasicEvent(event).updateLikeStatus(savedEvents.contains(eventId))

        // Follow status is only known when the organizer details are present
        val organizer = updatedEvent.organizer
        if (organizer is Organizer.Info) {
            val followedOrganizers = organizerBookmarks()
            val updatedOrganizer = updatedEvent.updateFollowStatus(followedOrganizers.contains(organizer.id))
            return Either.Right(updatedOrganizer)
        }
        return Either.Right(updatedEvent)
    }
}
