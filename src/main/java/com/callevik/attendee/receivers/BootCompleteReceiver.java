package com.callevik.attendee.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.callevik.attendee.legacy.application.receivers.EventNotificationAlertReceiver;
import com.callevik.legacy.common.logs.ELog;

/**
 * Wakes us up if the phone was just started. Used to handle setting alarms for our ticket
 * notifications, which are wiped out on reboots.
 */
public class BootCompleteReceiver extends BroadcastReceiver {
    /**
     * Runs on every boot broadcast; alarms set through AlarmManager do not survive a reboot, so
     * this is the only place they get restored without the app being opened.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ELog.i("Phone just rebooted", null);

        // if we have any upcoming events, we most likely had ticket alarms set but they have
        // been wiped out after reboot so recreate them.
        EventNotificationAlertReceiver.Companion.createOrUpdateAlarms(context);
    }
}
