/*
 * Returns the device ID reported by the injected Braze singleton.
 */
package com.callevik.android.integrations.braze.usecase

import com.braze.Braze
import javax.inject.Inject

class GetBrazeIDFromSDK @Inject constructor(
    private val braze: Braze
) {

    operator fun invoke(): String {
        return braze.deviceId
    }
}
