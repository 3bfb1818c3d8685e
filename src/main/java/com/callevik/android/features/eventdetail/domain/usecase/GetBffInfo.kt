/*
 * Loads a BFF event by id and adds the user's saved and followed state. A repository failure ends
 * the call as Left. Otherwise the saved-event ids set the like flag, and the followed-organizer
 * ids set the follow flag, but only when organizer details are present.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.repository.BffRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

internal class GetBffInfo @Inject constructor(
    private val bffRepository: BffRepository,
    private val eventBookmarks: GetEventBookmarks,
    private val organizerBookmarks: GetOrganizerBookmarks,
) {

    suspend fun fetch(id: String): Either<NetworkFailure, BffEvent> {
        // The lambda returns from fetch itself, so after a failure no bookmark lookups run.
        val event = bffRepository.getEvent(id).successOrFail {
            return Either.Left(it)
        }

        val savedEvents = eventBookmarks()
        // An id missing from the saved set, including an empty set, gives not liked.
        val updatedEvent = event.updateLikeStatus(savedEvents.contains(id))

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
