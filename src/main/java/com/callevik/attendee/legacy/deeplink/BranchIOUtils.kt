/*
 * Turns a Branch custom action and its id into an ObjectToSave by loading the matching organizer
 * or event from the repositories. Only FOLLOW_ORGANIZER and SAVE_EVENT produce a result; anything
 * else, a null action or a null id gives null.
 */
package com.callevik.attendee.legacy.deeplink

import com.callevik.android.language.core.Either
import com.callevik.attendee.legacy.event.repository.EventRepository
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.branchIO.BranchCustomAction
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException

class BranchIOUtils(private val organizerRepository: OrganizerRepository, private val eventRepository: EventRepository) {

    @Throws(ConnectionException::class)
    suspend fun performAction(action: BranchCustomAction?, customID: String?): ObjectToSave? {
        customID ?: return null
        // Non-digit characters are removed, so "ab12c3" becomes "123"; an id with no digits
        // becomes an empty string and is still passed on.
        val customId = customID.filter { it.isDigit() }

        return when (action) {
            BranchCustomAction.FOLLOW_ORGANIZER -> performFollow(customId)
            BranchCustomAction.SAVE_EVENT -> performSaveEvent(customId)
            else -> null
        }
    }

    private suspend fun performSaveEvent(customID: String): ObjectToSave? {
        // A Left result, meaning the lookup failed, turns into null instead of an exception.
        val result = eventRepository.getEventSuspending(customID)
        return when (result) {
            is Either.Left -> null
            is Either.Right -> ObjectToSave(result.value, AnalyticsCategory.LISTING, "Listing page", saved = true, locationOnPage = null)
        }
    }

    @Throws(ConnectionException::class)
    private suspend fun performFollow(customID: String): ObjectToSave {
        val result: DestinationProfile = organizerRepository.getDestinationOrganizer(customID)
        return ObjectToSave(result, AnalyticsCategory.ORGANIZATION_PROFILE, customID, saved = true, locationOnPage = null)
    }
}
