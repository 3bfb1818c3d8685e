/*
 * Restarts the app for the rebranding invitation, then returns an action that finishes the
 * deep-link activity.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SharedDeepLinkActivity

import kotlinx.coroutines.runBlocking

class OpenRebrandingByInvitation @Inject constructor(private val restartApp: RestartApp) {
    operator fun invoke(): DeepLinkAction {
        // runBlocking holds the calling thread until restartApp finishes, so the restart completes
        // before the action is returned.
        runBlocking { restartApp() }
        return DeepLinkAction.CustomNavigation { context ->
            (context as? SharedDeepLinkActivity)?.finish()
        }
    }
}
