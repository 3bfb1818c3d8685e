/*
 * Passes the GetBrazeID result through nullIfNullOrEmpty before wrapping it in a DebugPushToken,
 * so a null value shows as the "-" placeholder.
 */
package com.callevik.shared.debug.usecase

import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.shared.push.di.GetBrazeID
import javax.inject.Inject

class GetBrazePushToken @Inject constructor(
    private val getBrazeID: GetBrazeID
) {

    operator fun invoke(): DebugPushToken {
        return DebugPushToken(
            value = getBrazeID().nullIfNullOrEmpty()
        )
    }

}
