/*
 * Does the same as DeletePushToken, but marks the token ACTIVE. It forces the update only when the
 * caller asks for it. PushNotificationService calls it with the default false every time Firebase
 * issues a new token.
 */
package com.callevik.shared.push.usecase

import android.content.Context
import com.callevik.shared.push.di.GetOneSignalID
import com.callevik.shared.receivers.PushNotificationService
import com.callevik.shared.sync.PushTokenStatus
import com.callevik.shared.sync.PushTokenSync
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.CallevikComponent
import javax.inject.Inject

class UpdatePushToken @Inject constructor(
    private val pushTokenSync: PushTokenSync,
    private val getOneSignalID: GetOneSignalID,
) {
    fun invoke(context: Context, force: Boolean = false) {
        // The token and the profile id may each be null here, for example before the first
        // onNewToken or with no current profile.
        pushTokenSync.updatePushToken(
            context,
            CallevikComponent.getComponent().pushService,
            PushNotificationService.token,
            force,
            PushTokenStatus.ACTIVE.value,
            UserProfileSync.currentProfile(context)?.id,
            getOneSignalID.invoke()
        )
    }
}
