/*
 * Reports whether an organizer is followed by checking whether its id is in the organizer
 * bookmarks that the injected use case returns.
 */
package com.callevik.android.features.orderconfirmation.domain.follow

import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import javax.inject.Inject

class IsFollowed @Inject constructor(
    private val organizerBookmarks: GetOrganizerBookmarks
) {
    suspend operator fun invoke(organizerId: String): Boolean {
        return organizerBookmarks().contains(organizerId)
    }
}
