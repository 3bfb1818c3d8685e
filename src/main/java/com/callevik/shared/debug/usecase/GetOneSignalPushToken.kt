/*
 * Turns the current OneSignal ID from GetOneSignalID into a DebugPushToken.
 */
package com.callevik.shared.debug.usecase

import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.shared.push.di.GetOneSignalID

internal class GetOneSignalPushToken(
    private val getOneSignalID: GetOneSignalID,
) {
    operator fun invoke(): DebugPushToken {
        // Each call reads the ID again and passes it through nullIfNullOrEmpty.
        return DebugPushToken(
            value = getOneSignalID().nullIfNullOrEmpty(),
        )
    }
}
