/*
 * Sends the push token to the repository when forced or when the stored token is stale, then
 * records the update time only when the repository reports success.
 */
package com.callevik.android.pushnotifications.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.Failure
import com.callevik.android.language.core.right
import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import com.callevik.platform.logger.Logger

class UpdatePushToken(
    private val validatePushTokenRegistration: ValidatePushTokenRegistration,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val pushTokenNeedsUpdate: PushTokenNeedsUpdate,
    private val pushTokenUpdated: PushTokenUpdated,
    private val logger: Logger
) {

    suspend operator fun invoke(
        token: String?,
        force: Boolean,
        active: Boolean,
        userId: String?,
        brazeID: String?,
    ): Either<Failure, Unit> {
        // The staleness check runs even when force is true, so it is called on every invocation.
        val needsUpdate = pushTokenNeedsUpdate()
        // For example, force false and needsUpdate false skip the network and return success;
        // either flag being true proceeds to the update.
        if (!force && !needsUpdate) {
            return Unit.right()
        }
        return updateToken(
            token = token,
            active = active,
            userId = userId,
            brazeID = brazeID
        )
    }

    private suspend fun updateToken(
        token: String?,
        active: Boolean,
        userId: String?,
        brazeID: String?
    ): Either<Failure, Unit> {
        // onRight triggers the recorder only for a successful result, so a failure leaves the
        // stored update time untouched.
        return pushNotificationsRepository.updatePushToken(token, userId, brazeID, active)
            .onRight {
                pushTokenUpdated.invoke()
            }
    }
}
