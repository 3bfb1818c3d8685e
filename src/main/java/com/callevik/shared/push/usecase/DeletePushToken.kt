/*
 * Sends the current push token to PushTokenSync.updatePushToken with INACTIVE status and the force
 * flag set to true. The call also passes the push service, the current profile id and the
 * OneSignal id. The profile id is null when there is no current profile.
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

class DeletePushToken @Inject constructor(
    private val pushTokenSync: PushTokenSync,
    private val getOneSignalID: GetOneSignalID,
) {
    fun invoke(context: Context) {
        // PushNotificationService.token is still null here if onNewToken has not yet run in this
        // process.
        pushTokenSync.updatePushToken(
            context,
            CallevikComponent.getComponent().pushService,
            PushNotificationService.token,
            true,
            PushTokenStatus.INACTIVE.value,
            UserProfileSync.currentProfile(context)?.id,
            getOneSignalID.invoke()
        )
    }
}
