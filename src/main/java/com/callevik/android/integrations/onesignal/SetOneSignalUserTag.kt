package com.callevik.android.integrations.onesignal

import com.callevik.android.pushnotifications.domain.usecase.SetUserTag
import com.onesignal.OneSignal

/**
 * Sends the tags, given as one JSON string, to One Signal.
 */
class SetOneSignalUserTag : SetUserTag {
    override fun invoke(jsonString: String) {
        OneSignal.sendTags(jsonString)
    }
}
