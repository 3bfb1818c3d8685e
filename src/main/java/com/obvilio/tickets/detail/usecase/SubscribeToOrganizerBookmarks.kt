/*
 * Streams saved-user updates from the bookmark repository, passing on only those whose profileId
 * contains the given organizerId.
 */
package com.obvilio.tickets.detail.usecase

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import javax.inject.Inject

class SubscribeToOrganizerBookmarks @Inject constructor(
    private val bookmarkUserRepository: BookmarkUserRepository
) {
    operator fun invoke(organizerId: String): Flow<SavedStateUser> {
        return bookmarkUserRepository.getSavedUser()
            .filter { savedStateUser ->
                savedStateUser.profileId.contains(organizerId)
            }
    }
}
