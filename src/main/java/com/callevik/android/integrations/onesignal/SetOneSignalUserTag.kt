/*
 * Implements SetUserTag by handing the JSON string straight to One Signal's sendTags, with no
 * parsing or checks here.
 */
package com.callevik.android.integrations.onesignal

import com.callevik.android.pushnotifications.domain.usecase.SetUserTag
import com.onesignal.OneSignal
import javax.inject.Inject

class SetOneSignalUserTag @Inject constructor() : SetUserTag {
    override fun invoke(jsonString: String) {
        OneSignal.sendTags(jsonString)
    }
}
