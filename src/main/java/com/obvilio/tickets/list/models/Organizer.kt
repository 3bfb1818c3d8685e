/*
 * Represents an event organizer as either absent or with id, name, optional image, follower count
 * and follow state.
 */
package com.obvilio.tickets.list.models

import com.callevik.platform.models.domain.ImageResource

sealed class Organizer {
    data object NoOrganizer : Organizer()

    class Info(
        val id: String,
        val name: String,
        val image: ImageResource?,
        val followers: Int,
        val isShowingFollowers: Boolean,
        val following: Boolean,
    ) : Organizer()
}
