/*
 * Loads one ConnectableUser by passing the call to SocialGraphRepository and returns the Either
 * result as it is. A successful user can then be mapped with toInviteToConnectComponent.
 */
package com.callevik.android.features.socialgraph.core.domain.usecase

import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

class FetchConnectableUser @Inject constructor(
    private val socialGraphRepository: SocialGraphRepository,
) {
    suspend operator fun invoke(
        connectableUserId: String,
        userId: String,
    ): Either<NetworkFailure, ConnectableUser> {
        // The two ids are both Strings, so the named arguments keep them from being swapped at
        // this call.
        return socialGraphRepository.fetchConnectableUser(
            connectableUserId = connectableUserId,
            userId = userId,
        )
    }
}
