package com.callevik.android.pushnotifications.registration

import com.callevik.android.pushnotifications.di.GetPlayerId
import com.callevik.android.pushnotifications.di.GetPushNotificationsVendorStatus
import com.callevik.android.pushnotifications.di.GetUserId
import com.callevik.android.pushnotifications.di.PushNotificationsVendorStatus
import com.callevik.platform.logger.Logger

import javax.inject.Inject

internal class ValidatePushTokenRegistration @Inject constructor(
    getUserId: GetUserId,
    getPlayerId: GetPlayerId,
    private val getPushNotificationsVendorStatus: GetPushNotificationsVendorStatus,
    private val logger: Logger
) {

    /**
     * Both flags are read once at construction, so later changes to the IDs are not seen by
     * invoke.
     */
    private val hasUserId = !getUserId().isNullOrEmpty()
    private val hasPlayerId = getPlayerId().isNotEmpty()

    /**
     * Only the vendor status is read on each call; false means the registration did not pass.
     */
    fun invoke(deactivate: Boolean): Boolean = when (getPushNotificationsVendorStatus()) {
        // If the vendor is disabled, we should:
        // 1. Not have a PlayerId
        // 2. Be able to deactivate or have UserId
        PushNotificationsVendorStatus.Disabled ->
            if (hasPlayerId) {
                logger.d(TAG, "If the vendor is disabled, we should not have a PlayerId")
                false
            } else {
                validateUserIdAgainstDeactivate(deactivate)
            }
        // If vendor is initializing, we should not perform any actions, so we can't be sure
        PushNotificationsVendorStatus.Initializing -> {
            // Always false while initializing, whatever the IDs and deactivate flag.
            logger.d(TAG, "The vendor is initializing")
            false
        }
        // If the vendor is ready, we need a PlayerId. Then, we check again the UserId situation:
        // 1. If we activate push notification, we must have an UserId and be able to activate
        // 2. If we deactivate push notification, we can't have an UserId and be able to deactivate
        PushNotificationsVendorStatus.Ready -> if (hasPlayerId) {
            // A player ID is required here, so a missing one gives false without any log.
            validateUserIdAgainstDeactivate(deactivate)
        } else {
            false
        }
    }

    /**
     * Returns true only when having a user ID differs from deactivate: a user ID when activating,
     * or none when deactivating.
     */
    private fun validateUserIdAgainstDeactivate(deactivate: Boolean) =
        if (isValidUserId(deactivate)) {
            logger.d(TAG, "If we deactivate push token we shouldn't have userId")
            false
        } else {
            true
        }

    /**
     * True when both are set or both are unset, for example a user ID with deactivate true.
     */
    private fun isValidUserId(deactivate: Boolean) = (hasUserId && deactivate) or (!hasUserId && !deactivate)

    companion object {
        private const val TAG = "RegisteringPushToken"
    }
}
