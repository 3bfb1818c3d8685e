/*
 * Turns a Branch custom action plus its id into an ObjectToSave. Only FOLLOW_ORGANIZER and
 * SAVE_EVENT fetch data; every other action, and a null id, yields null.
 */
package com.callevik.attendee.deeplink

import com.callevik.android.language.core.Either
import com.callevik.attendee.event.repository.EventRepository
import com.callevik.attendee.organizer.repository.OrganizerRepository
import com.callevik.common.analytics.GACategory
import com.callevik.models.branchIO.BranchCustomAction
import com.callevik.network.utilities.transport.ConnectionException

import javax.inject.Inject

class BranchIOUtils @Inject constructor(
    private val organizerRepository: OrganizerRepository,
    private val eventRepository: EventRepository
) {
    @Throws(ConnectionException::class)
    suspend fun performAction(action: BranchCustomAction, customID: String?): ObjectToSave? {
        if (customID == null) return null
        // Keeps only digits, so "ev-12a3" becomes "123".
        val cleanCustomId = customID.filter { it.isDigit() }
        return when (action) {
            BranchCustomAction.SHOW_LOGIN -> null
            BranchCustomAction.FOLLOW_ORGANIZER ->
                performFollow(cleanCustomId)
            BranchCustomAction.FOLLOW_COLLECTION ->
                null
            BranchCustomAction.SHOW_ONBOARDING -> null
            BranchCustomAction.SHOW_TICKETS -> null
            BranchCustomAction.SAVE_EVENT -> {
                performSaveEvent(cleanCustomId)
            }
            BranchCustomAction.UNKNOWN -> null
        }
    }

    private suspend fun performSaveEvent(customID: String?): ObjectToSave? {
        // A Left result is dropped and yields null instead of an error.
        return when (val event = eventRepository.getEventSuspending(customID)) {
            is Either.Left -> {
                null
            }
            is Either.Right -> {
                ObjectToSave(event.value, GACategory.LISTING, "Listing page", true)
            }
        }

    }

    @Throws(ConnectionException::class)
    private suspend fun performFollow(customID: String?): ObjectToSave =
       ObjectToSave(organizerRepository.getDestinationOrganizer(customID), GACategory.ORGANIZATION_PROFILE, customID, true)

}
