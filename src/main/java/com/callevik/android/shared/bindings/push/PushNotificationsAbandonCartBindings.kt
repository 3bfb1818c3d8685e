package com.callevik.android.shared.bindings.push

import com.callevik.android.integrations.onesignal.SetOneSignalUserTag
import com.callevik.android.pushnotifications.domain.usecase.SetUserTag

class PushNotificationsAbandonCartBindings {
    /**
     * Every call returns a new SetOneSignalUserTag, exposed to callers only as SetUserTag.
     */
    fun provideSetUserTag(): SetUserTag {
        return SetOneSignalUserTag()
    }
}
