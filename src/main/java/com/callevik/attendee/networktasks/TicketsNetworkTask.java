/*
 * Downloads the user's tickets, stores them, rebuilds the ticket alarms and posts a
 * TicketsFetchStatus on the event bus. A static flag guarded by sLock turns away new runs while
 * one is in progress; a turned-away run returns at once and posts nothing. syncTickets can also be
 * called directly on a worker thread, skipping both the flag and the status post.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.WorkerThread;

import com.callevik.attendee.database.TicketDao;
import com.callevik.attendee.objects.Ticket;
import com.callevik.attendee.receivers.EventNotificationAlertReceiver;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.EventBusHelper;
import com.callevik.shared.utilities.RefreshUtils;

import java.util.List;

/**
 * Fetch the user's tickets
 */
public class TicketsNetworkTask extends CallevikNetworkTask {

    //to prevent multiple simultaneous fetches
    private static final Object sLock = new Object();
    private static boolean sAlreadyFetching;

    public static void fetchTickets(Context context){
        new TicketsNetworkTask(context).enqueue();
    }

    public TicketsNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void runInBackground() {
        // Checking and setting the flag under one lock stops two tasks from both seeing it clear.
        synchronized (sLock) {
            if (sAlreadyFetching) {
                return;
            }
            sAlreadyFetching = true;
        }
        // Being logged out is reported as success.
        if (!AuthUtils.isLoggedIn(getContext())) {
            // can't get tickets if not logged in
            broadcastChanged(true);
        } else {
            try {
                syncTickets(getContext());
                broadcastChanged(true);
            } catch (ConnectionException e) {
                broadcastChanged(false);
            }
        }
    }

    private void broadcastChanged(boolean success){
        EventBusHelper.getEventBus().post(new TicketsFetchStatus(success));
        // Clearing the flag after posting lets the next fetch proceed.
        sAlreadyFetching = false;
    }

    @WorkerThread
    public static void syncTickets(Context context) throws ConnectionException {
        TicketDao dao = TicketDao.getDao(context);
        List<Ticket> tickets = AttendeeComponent.getComponent().destinationApi().getAllTickets();
        // Tickets are stored, then alarms rebuilt, then the refresh marked done. A
        // ConnectionException from the download therefore leaves the stored tickets and the
        // refresh state untouched.
        dao.saveAllTickets(tickets);
        EventNotificationAlertReceiver.createOrUpdateAlarms(context); // Create or update (if needed) an alarm for each ticket
        RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.TICKETS);
    }

    public static class TicketsFetchStatus {
        public boolean mSuccess;

        TicketsFetchStatus(boolean success) {
            mSuccess = success;
        }
    }
}
