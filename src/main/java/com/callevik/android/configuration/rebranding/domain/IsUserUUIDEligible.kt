package com.callevik.android.configuration.rebranding.domain

import com.callevik.android.platform.storage.domain.rebranding.UserStochasticRepository
import javax.inject.Inject

/**
 * Places the user in the rebranding rollout by the random id drawn once for this install: the id
 * falls in one of 100 buckets, and the buckets below the rollout share are in the variant.
 *
 * @property userStochasticRepository UserStochasticRepository instance from DI
 */
class IsUserUUIDEligible @Inject constructor(
    private val userStochasticRepository: UserStochasticRepository,
) {

    suspend operator fun invoke(): UserEligibility {
        val bucket = Math.floorMod(userStochasticRepository.getUserUUID().leastSignificantBits, BUCKETS)
        return if (bucket < ROLLOUT_SHARE) UserEligibility.Enabled.Variant else UserEligibility.Disabled.Control
    }

    private companion object {
        const val BUCKETS = 100L

        /**
         * The rollout is complete: TrackRebrandingStatus reports every user as "variant".
         */
        const val ROLLOUT_SHARE = 100L
    }
}
