/*
 * Wraps the repository's follow call as a suspend use case that callers invoke directly with an
 * organizer id.
 */
package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository

class FollowOrganizer(
    private val repository: BookmarkUserRepository
) {
    suspend operator fun invoke(id: String) = repository.follow(id)
}
