/*
 * Shows the follow description to non-followers at most three times, storing each showing in the
 * persisted counter; closing it sets the counter to the limit.
 */
package com.callevik.attendee.legacy.organizer.usecases

import com.callevik.attendee.legacy.organizer.repository.FollowDescriptionCountRepository
import javax.inject.Inject

class FollowDescriptionVisibility @Inject constructor(private val followDescriptionCountRepository: FollowDescriptionCountRepository) {

    fun isFollowDescriptionShown(followed: Boolean): Boolean {
        val count = followDescriptionCountRepository.count
        // A counter of 2 for an unfollowed organizer returns true and stores 3, and any later call
        // returns false.
        if (!followed && isBelowLimit(count)) {
            followDescriptionCountRepository.count = count.inc()
            return true
        }
        return false
    }

    fun closeFollowDescription() {
        followDescriptionCountRepository.count = stable
    }

    private fun isBelowLimit(count: Int) = count < stable

    private companion object {
        const val stable = 3 // how many times the follow description is shown at most
    }
}
