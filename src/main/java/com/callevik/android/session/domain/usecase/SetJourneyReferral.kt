/*
 * Stores a journey referral through SessionRepository; a null referral is passed on as is, for the
 * repository to handle.
 */
package com.callevik.android.session.domain.usecase

import com.callevik.android.session.domain.repository.SessionRepository
import javax.inject.Inject

class SetJourneyReferral @Inject constructor(
    private val sessionRepository: SessionRepository
) {
    suspend operator fun invoke(referral: String?) = sessionRepository.setJourneyReferral(referral)
}
