package com.callevik.android.configuration.rebranding.domain

import com.callevik.android.platform.storage.domain.rebranding.UserStochasticRepository
import javax.inject.Inject

/**
 * Returns true when the user has been invited into the rebranding experiment.
 *
 * @property userStochasticRepository UserStochasticRepository instance from DI
 */
class IsUserInvited @Inject constructor(
    private val userStochasticRepository: UserStochasticRepository,
) {

    /**
     * Delegates straight to the repository; it suspends because the repository call suspends.
     */
    suspend operator fun invoke(): Boolean {
        return userStochasticRepository.isUserInvited()
    }
}
