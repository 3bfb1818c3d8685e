/*
 * Stamps each engagement with the current user id before passing it to the repository.
 */
package com.callevik.platform.engagement.ui.usecases

import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.engagement.ui.repository.EngagementRepository

/** Logs an engagement on behalf of the signed-in user. */
class LogEngagement(
    private val engagementRepository: EngagementRepository,
    private val getUserId: GetUserId,
) {
    suspend operator fun invoke(eventTrackingMetadata: EventTrackingMetadata) {
        // copy replaces any userId the caller set, even with null when nobody is signed in.
        engagementRepository.logEngagement(eventTrackingMetadata.copy(userId = getUserId()))
    }
}
