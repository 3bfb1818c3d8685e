package com.callevik.android.integrations.onesignal

import com.callevik.android.integrations.onesignal.di.IsBrazeVendorEnabled
import com.callevik.android.pushnotifications.domain.usecase.GetPlayerId
import com.onesignal.OneSignal

/**
 * Returns the one signal player ID.
 */
class GetOneSignalPlayerId(
    private val isBrazeVendorEnabled: IsBrazeVendorEnabled
) : GetPlayerId {

    override fun invoke(): String {
        // When Braze is enabled, One Signal is never initialized, so its device state must not be
        // read.
        return if (isBrazeVendorEnabled()) {
            // One Signal is not initialized when Braze is enabled
            ""
        } else {
            // A missing device state or user id becomes an empty string, never null.
            OneSignal.getDeviceState()?.userId.orEmpty()
        }
    }
}
