/*
 * Restarts background work after the app package is replaced. When a saved auth token exists, it
 * syncs the user profile and fetches tickets; in every case, analytics events are asked to sync.
 */
package com.callevik.attendee.application.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.callevik.attendee.sync.TicketsSync
import com.callevik.common.logs.ELog
import com.callevik.shared.sync.AnalyticsEventsSync
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.AuthUtils

/**
 * Runs after the app package was replaced and restarts the syncs.
 */
class UpgradeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        ELog.i("Package was replaced")
        context ?: return
        // Only a non-empty saved token counts as logged in here.
        if (!TextUtils.isEmpty(AuthUtils.getSavedAuthToken(context))) {
            UserProfileSync.syncInBackground(context)
            TicketsSync.fetchTickets(context, true)
        }
        AnalyticsEventsSync.maybeSync(context, true)
    }
}
