/*
 * Decides whether a push token registration request passes, based on the external interceptor
 * status and on whether a player id and a user id exist. Both ids are read once, when the object
 * is built, so invoke never sees later changes. Initializing always gives false. Disabled requires
 * that there be no player id, and Ready requires one. In those two branches the result is the
 * negation of isValid, which is true only when hasUserId differs from deactivate.
 */
package com.callevik.android.push

import com.callevik.android.push.di.ExternalInterceptorStatus
import com.callevik.android.push.di.GetPlayerId
import com.callevik.android.push.di.GetUserId
import com.callevik.android.push.di.IsExternalInterceptorEnabled
import com.callevik.platform.logger.Logger
import javax.inject.Inject

class ValidatePushTokenRegistration @Inject constructor(
    getUserId: GetUserId,
    getPlayerId: GetPlayerId,
    private val isExternalInterceptorEnabled: IsExternalInterceptorEnabled,
    private val logger: Logger
) {
    /**
     * A null user id and an empty one both count as absent.
     */
    private val hasUserId: Boolean = getUserId.invoke().isNullOrEmpty().not()
    private val hasPlayerId = getPlayerId.invoke().isNotEmpty()

    /**
     * Uses the [isValid] function to check the userId against [deactivate].
     */
    fun invoke(deactivate: Boolean): Boolean {
        return when (isExternalInterceptorEnabled.invoke()) {
            ExternalInterceptorStatus.Disabled -> {
                if (hasPlayerId) {
                    logger.d(TAG, "If External Interceptor is disabled, we should not have a PlayerId")
                    false
                } else {
                    // Example: with deactivate true and no user id, isValid is false, so invoke
                    // returns true; the same holds in the Ready branch.
                    isValid(deactivate).also { isValid ->
                        if (isValid) logger.d(TAG, "If we deactivate push token we shouldn't have userId")
                    }.not()
                }
            }
            ExternalInterceptorStatus.Initializing -> {
                logger.d(TAG, "External Interceptor is initializing")
                false
            }
            ExternalInterceptorStatus.Ready -> {
                if (hasPlayerId) {
                    isValid(deactivate).also { isValid ->
                        if (isValid) logger.d(TAG, "If we deactivate push token we shouldn't have userId")
                    }.not()
                } else {
                    false
                }
            }
        }
    }

    /**
     * The rules are:
     * - If isSignOut is true, valid only if there is a userId
     * - If isSignOut is false, valid only if there is no userId
     */
    private fun isValid(isSignOut: Boolean) =
        (hasUserId && isSignOut) || (hasUserId.not() && isSignOut.not())

    companion object {
        private const val TAG = "RegisteringPushToken"
    }
}
