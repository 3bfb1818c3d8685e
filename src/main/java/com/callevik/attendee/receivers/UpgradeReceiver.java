package com.callevik.attendee.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.callevik.attendee.sync.TicketsSync;
import com.callevik.common.logs.ELog;
import com.callevik.shared.sync.AnalyticsEventsSync;
import com.callevik.shared.sync.UserProfileSync;
import com.callevik.shared.utilities.AuthUtils;

/**
 * Refreshes the user's profile and tickets after an app upgrade
 */
public class UpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs after the app is updated; the update clears nothing here but is used to refresh
        // server data.
        ELog.i("Package was replaced");

        //If the auth token is empty, we don't sync the profile or tickets
        if (!TextUtils.isEmpty(AuthUtils.getSavedAuthToken(context))) {
            // refresh the user profile
            UserProfileSync.syncInBackground(context);
            // force a full refresh of the user's tickets from the server
            TicketsSync.fetchTickets(context, true);
        }
        // sync analytics events
        AnalyticsEventsSync.Companion.maybeSync(context, true);
    }
}
