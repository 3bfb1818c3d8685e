/*
 * Narrows the saved-user stream from the bookmark repository to the emissions that concern one
 * organizer.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class SubscribeToOrganizerBookmarks @Inject constructor(
    private val bookmarkUserRepository: BookmarkUserRepository
) {

    operator fun invoke(organizerId: String): Flow<SavedStateUser> {
        val savedUser = bookmarkUserRepository.getSavedUser()
        // Keeps an emission only when its profileId contains organizerId. The filtered flow is
        // returned without being collected here.
        return savedUser.filter { it.profileId.contains(organizerId) }
    }
}
