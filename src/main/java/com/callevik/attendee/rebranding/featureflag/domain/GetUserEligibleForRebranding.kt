/*
 * Combines an invitation check and a UUID-based check into one UserEligibility result behind the
 * GetUserEligibleForRebrand interface.
 */
package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.configuration.rebranding.domain.IsUserInvited
import com.callevik.android.configuration.rebranding.domain.IsUserUUIDEligible
import com.callevik.android.configuration.rebranding.domain.UserEligibility
import javax.inject.Inject

internal class GetUserEligibleForRebranding @Inject constructor(
    private val isLocaleEqualsTargetCountry: IsLocaleEqualsTargetCountry,
    private val isUserUUIDEligible: IsUserUUIDEligible,
    private val isUserInvited: IsUserInvited,
) : GetUserEligibleForRebrand {

    override suspend operator fun invoke(): UserEligibility {
        // The UUID check is awaited first and always runs, even when the invitation check then
        // overrides its result.
        val userUUIDStatus = isUserUUIDEligible()

        // Invited users are always enabled; otherwise the UUID-based eligibility applies
        return if (isUserInvited()) UserEligibility.Enabled.Invited else userUUIDStatus
    }
}
