/*
 * Restarts background syncs after the app is updated, with Authentication injected through the
 * generated Hilt base class.
 */
package com.callevik.attendee.legacy.application.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.callevik.auth.Authentication
import com.callevik.legacy.common.logs.ELog
import com.callevik.shared.sync.AnalyticsEventsSync
import com.callevik.shared.sync.UserProfileSync
import com.callevik.attendee.legacy.sync.TicketsSync
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Upgrade receiver.
 *
 * This is a BroadcastReceiver that acts on the event of the app package being replaced.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class UpgradeReceiver : Hilt_UpgradeReceiver() {

    @Inject
    lateinit var authentication: Authentication

    override fun onReceive(context: Context?, intent: Intent) {
        // The generated Hilt base fills the @Inject field here, so authentication must not be read
        // before this call.
        super.onReceive(context, intent)

        ELog.i("Package was replaced")

        if (context == null) return

        // Profile and ticket syncs run only through onLogged, while the analytics event sync below
        // runs whether or not a user is logged in.
        authentication.onLogged {
            UserProfileSync.syncInBackground(context, authentication)
            TicketsSync.fetchTickets(context, authentication, true)
        }
        AnalyticsEventsSync.maybeSync(context, true)
    }
}
