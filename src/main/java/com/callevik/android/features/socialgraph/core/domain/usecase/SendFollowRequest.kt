/*
 * Sends a follow request to the given user by passing the call straight to SocialGraphRepository.
 * The Either result comes back unchanged, with no checks of its own.
 */
package com.callevik.android.features.socialgraph.core.domain.usecase

import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

class SendFollowRequest @Inject constructor(
    private val socialGraphRepository: SocialGraphRepository,
) {
    suspend operator fun invoke(userId: String): Either<NetworkFailure, Unit> {
        return socialGraphRepository.sendFollowRequest(userId)
    }
}
