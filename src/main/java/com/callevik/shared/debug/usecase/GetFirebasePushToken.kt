/*
 * Suspends until FirebaseMessaging's token task completes, then resumes with a DebugPushToken
 * holding the token on success or an empty value on failure.
 */
package com.callevik.shared.debug.usecase

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import javax.inject.Inject

class GetFirebasePushToken @Inject constructor() {

    suspend operator fun invoke(): DebugPushToken {
        // suspendCoroutine is not cancellable, and the listener is the only thing that resumes it,
        // so a task that never completes leaves the caller suspended with no timeout.
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(
                        value = DebugPushToken(
                            value = task.result.orEmpty()
                        )
                    )
                } else {
                    continuation.resume(
                        value = DebugPushToken(
                            value = ""
                        )
                    )
                }
            }
        }
    }
}
