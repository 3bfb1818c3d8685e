/*
 * Schedules a one-shot alarm that broadcasts to this receiver 30 seconds later on the
 * elapsed-realtime clock. On delivery the receiver asks JanusNetworkTask to sync if it decides to.
 * The alarm fires once, so schedulePush has to be called again for each later run.
 */
package com.callevik.shared.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.callevik.shared.networktasks.JanusNetworkTask;
import com.callevik.shared.utilities.ELog;

public class JanusEventsReceiver extends BroadcastReceiver
{
    private static final long DEFAULT_DELAY = 30 * 1000;

    /**
     * This method only set to run once. Background receivers need to be rescheduled once they run.
     */
    public static void schedulePush(Context context)
    {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, JanusEventsReceiver.class);
        // The fixed data URI and FLAG_UPDATE_CURRENT make repeated calls resolve to the same
        // PendingIntent, so a new call replaces the pending alarm instead of adding a second one.
        intent.setData(Uri.parse("com-attendee-callevik://janusSync"));
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME does not wake the device; if the device is asleep, the alarm is
        // delivered when it next wakes.
        manager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + DEFAULT_DELAY, sender);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ELog.i("woken in background to sync janus events");
        JanusNetworkTask.maybeSync(context, false);
    }
}
