/*
 * Wraps the repository's unfollow call as a suspend use case that callers invoke directly with an
 * organizer id.
 */
package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository

class UnfollowOrganizer(
    private val repository: BookmarkUserRepository
) {
    suspend operator fun invoke(id: String) = repository.unfollow(id)
}
