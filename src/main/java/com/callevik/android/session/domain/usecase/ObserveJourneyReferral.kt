/*
 * Passes on the repository's referral flow unchanged, so collectors get the current referral and
 * then each distinct change.
 */
package com.callevik.android.session.domain.usecase

import com.callevik.android.session.domain.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveJourneyReferral @Inject constructor(
    private val sessionRepository: SessionRepository
) {
    operator fun invoke(): Flow<String?> = sessionRepository.observeJourneyReferral()
}
