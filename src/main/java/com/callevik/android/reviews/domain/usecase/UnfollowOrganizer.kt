/*
 * Wraps the repository's unfollow call as an injectable, invokable use case that always passes
 * followed = false and returns the repository's Either result unchanged.
 */
package com.callevik.android.reviews.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.Failure
import com.callevik.android.reviews.domain.repository.OrganizerRepository

import javax.inject.Inject

class UnfollowOrganizer @Inject constructor(val organizerRepository: OrganizerRepository) {
    suspend operator fun invoke(organizerId: String): Either<Failure, Unit> {
        return organizerRepository.unfollowOrganizer(organizerId = organizerId, followed = false)
    }
}
