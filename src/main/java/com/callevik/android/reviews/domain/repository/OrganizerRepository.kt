/*
 * Declares suspending follow and unfollow operations for an organizer, each taking a followed flag
 * and returning either a Failure or Unit.
 */
package com.callevik.android.reviews.domain.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.Failure

interface OrganizerRepository {
    suspend fun followOrganizer(organizerId: String, followed: Boolean): Either<Failure, Unit>

    suspend fun unfollowOrganizer(organizerId: String, followed: Boolean): Either<Failure, Unit>
}
