/*
 * Reduces the user's eligibility to a plain Boolean and serves both the rebranding and listing
 * interfaces through one invoke.
 */
package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.rebranding.domain.UserEligibility
import com.callevik.android.features.eventdetail.domain.di.RebrandingListingEnabled
import com.callevik.platform.logger.Logger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Tells whether the rebranding is enabled, based on the current user's eligibility.
 */
internal class IsRebrandingFeatureFlagEnabled @Inject constructor(
    private val logger: Logger,
    private val store: FeatureFlagsStore,
    private val getUserEligibleForRebranding: GetUserEligibleForRebranding,
) : IsRebrandingEnabled, RebrandingListingEnabled {

    override operator fun invoke(): Boolean {
        // runBlocking holds the calling thread until the suspending eligibility lookup returns,
        // because invoke itself is not suspending.
        return runBlocking {
            val userEligibility = getUserEligibleForRebranding()

            // Every Enabled subtype, such as Enabled.Invited, yields true; only Disabled yields
            // false.
            when (userEligibility) {
                is UserEligibility.Disabled -> false
                is UserEligibility.Enabled -> {
                    true
                }
            }
        }
    }
}
