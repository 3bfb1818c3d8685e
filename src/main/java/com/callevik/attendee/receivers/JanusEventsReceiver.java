/*
 * Delays a janus sync by a fixed interval. schedulePush sets a one-shot alarm that later
 * broadcasts to this receiver, and onReceive then asks JanusNetworkTask to sync without forcing
 * it.
 */
package com.callevik.attendee.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.callevik.attendee.networktasks.JanusNetworkTask;
import com.callevik.utilities.ELog;

/**
 * Schedules a delayed broadcast and, when woken, syncs janus events.
 */
public class JanusEventsReceiver extends BroadcastReceiver {
    public static final transient String TAG = JanusEventsReceiver.class.getName();

    /**
     * Delay in milliseconds: 30 × 1000 = 30 seconds.
     */
    private static final long DEFAULT_DELAY = 30 * 1000;

    public static void schedulePush(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, JanusEventsReceiver.class);

        String filterPath = "com-attendee-callevik://janusSync";
        intent.setData(Uri.parse(filterPath));
        // Request code 0 and the fixed data URI make every call resolve to the same PendingIntent.
        // A new call therefore replaces the pending alarm and moves the sync to 30 seconds after
        // the latest call.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME is not a wakeup alarm: if the device is asleep, the broadcast waits
        // until it next wakes.
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + DEFAULT_DELAY, pending);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ELog.i(TAG, "woken in background to sync janus events");
        JanusNetworkTask.maybeSync(context, false);
    }
}
