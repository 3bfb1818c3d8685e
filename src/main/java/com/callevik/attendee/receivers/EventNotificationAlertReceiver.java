package com.callevik.attendee.receivers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.callevik.attendee.R;
import com.callevik.attendee.database.AttendeeRoom;
import com.callevik.common.logs.ELog;
import com.callevik.common.utilities.BarcodeUtils;
import com.callevik.models.destination.DestinationAttendee;
import com.callevik.models.destination.DestinationEvent;
import com.callevik.models.destination.EventTicket;
import com.callevik.models.network.ApiObjectKt;
import com.callevik.shared.database.PushPreferenceDao;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.NotificationsHelper;

import java.util.List;

/**
 * Used to receive alerts when the user's tickets are about to start, or if the user takes any
 * action on the notification from the tray, like clicking or dismissing it. It's also used
 * to initially set the alarm that is sent to itself to trigger the notification display.
 */
public class EventNotificationAlertReceiver extends BroadcastReceiver {
    private static final String ACTION_TIME_ALERT = "time_alert"; // automatically sent by the system
    private static final String ACTION_CLEAR = "clear"; // sent by us when we don't want a notification
    private static final String ACTION_USER_DISMISSED = "user_dismissed"; // sent by us when the user dismisses the notification
    private static final String ACTION_USER_OPENED = "user_opened"; // the deep link triggered by the intent, send manually

    /**
     * Creates the alerts that will wake us up at the correct time to display the event notification.
     */
    public static void createOrUpdateAlarms(Context context) {
        // Guards against a device clock reset to an early time, which would make every future
        // event look far away and schedule alarms at wrong times.
        if (System.currentTimeMillis() < AUGUST_2017) {
            ELog.e("Clock is wrong, refusing to set alarms.", new Exception());
            return;
        }

        List<EventTicket> allTickets = AttendeeRoom.instance.getAttendeeDao().allTickets();
        for (EventTicket eventTicket : allTickets) {
            DestinationEvent event = eventTicket.event;
            // skip events that happened in the past
            if (!event.isCurrentOrFuture() || event.getStart() == null) {
                // Events with no start time cannot be scheduled, and past events are skipped
                // before the subtraction below would dereference a null start.
                continue;
            }

            // set an alarm for when we should notify the user that their tickets are ready
            long timeToNotifyOn = event.getStart().getTimeInMillis() - TIME_IN_ADVANCE;
            createOrUpdateAlarm(context, event, timeToNotifyOn);
        }
    }

    /**
     * Setup an alarm to show a ticket notification at a given time
     */
    public static void createOrUpdateAlarm(Context context, DestinationEvent event, long alarmTime) {
        // if ticket is supposed to happen in the past, do nothing. Ticket could happen right now.
        if (alarmTime < System.currentTimeMillis()) {
            // An event less than three hours away gets no alarm at all, so no notification is
            // shown for it.
            ELog.i("Skipping ticket alarm for " + event.getName());
            return;
        }

        ELog.i("Setting up ticket alarm for " + event.getName() + " in " + (alarmTime - System.currentTimeMillis()) + "ms");

        // build the intent for triggering the alert on the user's time, also allows for updating
        // of the same event
        Intent intent = new Intent(context, EventNotificationAlertReceiver.class);
        // The action and the per-event data URI together identify the PendingIntent; with the same
        // request code 0, a second call for the same event replaces the earlier alarm instead of
        // adding another one.
        intent.setAction(ACTION_TIME_ALERT);
        intent.setData(buildNotificationIntentUri(event));
        PendingIntent alarmIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Uses set rather than an exact variant, so the system may deliver the alarm somewhat
        // later than alarmTime. RTC_WAKEUP wakes the device when it fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                alarmTime,
                alarmIntent);
    }

    /**
     * Dismisses a notification with the given ticket event eid
     */
    public static void clearNotification(Context context, String apiEventEid) {
        ELog.i("clearing notification for event " + apiEventEid);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id must match the one used in showNotification, so both derive it from
        // the same event id.
        manager.cancel(getNotificationId(apiEventEid));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        // Every intent sent to this receiver carries a data URI built by
        // buildNotificationIntentUri, whose first path segment is the event id.
        String eventEid = intent.getData().getPathSegments().get(0);
        ELog.i("onReceive for event " + eventEid + " action " + intent.getAction());

        // if either are null, do nothing.
        if (eventEid == null || intent.getAction() == null) {
            return;
        }

        // Logged-out users get no notification, analytics or deep link, even if stale tickets
        // remain in the database.
        if (!AuthUtils.isLoggedIn(context)) {
            ELog.i("user not logged in");
            return;
        }

        EventTicket eventTicket = AttendeeRoom.instance.getAttendeeDao().getTicketForEvent(eventEid);

        // if there are no tickets, do nothing.
        if (eventTicket == null) {
            ELog.i("No tickets in the database for this event");
            return;
        }

        // Unknown actions fall through the switch and do nothing.
        switch (intent.getAction()) {
            case ACTION_TIME_ALERT:
                // time to alert user with a notification
                Analytics.INSTANCE.logGAEvent(context, Analytics.GACategory.CLIENT_NOTIFICATION, Analytics.GAAction.PUSH_RECEIVED, "time", eventTicket.event.getPublicObjectId());
                showNotification(context, eventTicket);
                break;
            case ACTION_CLEAR:
                // clear any notifications for that event since nothing needs to be displayed
                clearNotification(context, eventTicket.event.getDestinationId());
                break;
            case ACTION_USER_DISMISSED:
                Analytics.INSTANCE.logGAEvent(context, Analytics.GACategory.CLIENT_NOTIFICATION, Analytics.GAAction.PUSH_DISMISSED, "time", eventTicket.event.getPublicObjectId());
                break;
            case ACTION_USER_OPENED:
                Analytics.INSTANCE.logGAEvent(context, Analytics.GACategory.CLIENT_NOTIFICATION, Analytics.GAAction.PUSH_CLICKED, "time", eventTicket.event.getPublicObjectId());
                openNotification(context, eventTicket);
                break;
        }
    }

    /**
     * Tells user that their ticket is available on their device & they should bring it to the event.
     */
    private void showNotification(Context context, EventTicket ticket) {
        ELog.i("showing ticket notification for event " + ticket.event.getDestinationId());
        // The user's MY_EVENTS push preference is checked at fire time, so turning it off after
        // the alarm was set still suppresses the notification.
        if (!PushPreferenceDao.get().isEnabled(context, NotificationsHelper.PushChannel.MY_EVENTS)) {
            ELog.i("notifications are turned off");
            return;
        }

        int notificationId = getNotificationId(ticket.event.getDestinationId());
        Notification notification = createNotification(context, ticket);
        final String managerId = Context.NOTIFICATION_SERVICE;
        NotificationManager manager = (NotificationManager) context.getSystemService(managerId);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }

    private Notification createNotification(Context context, EventTicket ticket) {
        String contentTitle = context.getString(R.string.event_notification_your_event_starts_soon);
        String contentText;
        // Only exactly one attendee picks the singular text; zero or several attendees use the
        // plural string.
        if (ticket.attendees.size() == 1) {
            contentText = context.getString(R.string.event_notification_see_your_ticket, ticket.event.getName());
        } else {
            contentText = context.getString(R.string.event_notification_see_your_tickets, ticket.event.getName());
        }

        NotificationCompat.Builder builder = createNotificationBuilder(context, ticket.event, contentTitle, contentText);
        NotificationCompat.WearableExtender wearableExtension = createWearableExtension(context, ticket);
        Notification notification = wearableExtension.extend(builder).build();

        // From Android O on, lights, sound and vibration come from the notification channel, so
        // these fields are set only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // support customizing of notification lights
            int onMs = 300;
            int offMs = 1000;

            notification.ledARGB = ContextCompat.getColor(context, R.color.primary_brand);
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }

        return notification;
    }

    protected void openNotification(Context context, EventTicket ticket) {
        openAction(context, "tickets/" + ticket.event.getDestinationId());
    }

    protected void openAction(Context context, String url) {
        context.startActivity(deepLinkIntent(context, url));
    }

    private static Intent deepLinkIntent(Context context, String url) {
        Uri deepUri = Uri.parse(context.getString(R.string.deep_link_scheme) + ":///" + url);
        Uri simpleUri = deepUri.buildUpon()
                .appendQueryParameter("simple_back_button", "true")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, simpleUri);
        intent.setPackage(context.getPackageName());
        // Needed because the activity is started from a receiver context, which has no task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Gathers shared settings for regular notifications and wearable ones.
     */
    private NotificationCompat.Builder createNotificationBuilder(Context context, DestinationEvent event, String title, String message) {
        final String channelId = new NotificationsHelper(context).getSafeChannelId(NotificationsHelper.PushChannel.MY_EVENTS);
        return new NotificationCompat.Builder(context, channelId)
                .setTicker(context.getString(R.string.event_notification_your_event_starts_soon))
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(createTicketDetailsNotificationPendingIntent(context, event))
                .setDeleteIntent(createNotificationDismissedByUserPendingIntent(context, event))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.primary_brand))
                .setWhen(0);
    }

    /**
     * Track if we dismissed this notification
     */
    private PendingIntent createNotificationDismissedByUserPendingIntent(Context context, DestinationEvent event) {
        Intent intent = new Intent(context, EventNotificationAlertReceiver.class);
        intent.setData(buildNotificationIntentUri(event));
        intent.setAction(ACTION_USER_DISMISSED);
        // Dismiss, open and the wearable Done button share request code 0 and the same URI. They
        // differ only by action, which keeps their PendingIntents distinct.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * When the user opens the notification from the tray, use an intent that will properly
     * open the correct ticket detail screen.
     */
    private PendingIntent createTicketDetailsNotificationPendingIntent(Context context, DestinationEvent event) {
        Intent intent = deepLinkIntent(context, "tickets/" + event.getDestinationId());
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Creates a wearable extender with multiple pages of all the user's ticket barcodes.
     */
    private NotificationCompat.WearableExtender createWearableExtension(Context context, EventTicket ticket) {
        // set a wearable background & provide a button to close the notification
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
        extender.setHintShowBackgroundOnly(true);
        extender.setHintScreenTimeout(NotificationCompat.WearableExtender.SCREEN_TIMEOUT_LONG);

        Intent intent = new Intent(context, EventNotificationAlertReceiver.class);
        intent.setData(buildNotificationIntentUri(ticket.event));
        intent.setAction(ACTION_USER_DISMISSED);
        PendingIntent intentClose = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action done = new NotificationCompat.Action(R.drawable.ic_check_chunky_24dp, context.getString(R.string.done), intentClose);
        extender.addAction(done);

        int bgColor = ContextCompat.getColor(context, R.color.primary_brand);
        // A 200x200 solid bitmap in the brand colour, used as the wearable background.
        Bitmap background = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);
        background.eraseColor(bgColor);
        extender.setBackground(background);

        for (DestinationAttendee attendee : ticket.attendees) {
            // Attendees with no barcode or an unrenderable one get no wearable page, so the page
            // count can be lower than the attendee count.
            if (attendee.getBarcodeString() == null) {
                continue;
            }

            // create a large picture style notification to display a barcode to the user
            NotificationCompat.BigPictureStyle pictureSyle = new NotificationCompat.BigPictureStyle();
            int qrCodeSize = 190;
            Bitmap barcode = BarcodeUtils.getBitmap(attendee.getBarcodeString(), qrCodeSize);
            if (barcode == null) {
                continue;
            }

            // Centres the 190px barcode horizontally on a 320x320 white canvas: (320 - 190) / 2 =
            // 65, giving the rect from 65 to 255.
            Bitmap output = Bitmap.createBitmap(320, 320, barcode.getConfig());
            Canvas canvas = new Canvas(output);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(barcode, null, new RectF(65, 0, 255, 190), null);
            pictureSyle.bigPicture(output);

            NotificationCompat.WearableExtender wearableAttendeeExtender = new NotificationCompat.WearableExtender().setHintShowBackgroundOnly(false);
            final String channelId = new NotificationsHelper(context).getSafeChannelId(NotificationsHelper.PushChannel.MY_EVENTS);
            Notification notificationAttendeePage = new NotificationCompat.Builder(context, channelId)
                    .setStyle(pictureSyle)
                    .setContentTitle(attendee.getDisplayName())
                    .extend(wearableAttendeeExtender)
                    .build();
            extender.addPage(notificationAttendeePage);
        }

        return extender;
    }

    private static Uri buildNotificationIntentUri(DestinationEvent event) {
        return Uri.parse(NOTIFICATION_URI_BASE + event.getDestinationId());
    }

    private static int getNotificationId(String apiEventEid) {
        // The long event id is narrowed to int. Ids above the int range wrap, so two events could
        // share a notification id.
        return (int) ApiObjectKt.getApiLongObjectId(apiEventEid);
    }

    // 3 hours before event starts, display a notification
    private static final long TIME_IN_ADVANCE = 1000 * 60 * 60 * 3;
    private static final String NOTIFICATION_URI_BASE = "com-callevik-attendee://attendee.event.upcoming.notification/";
    private static final long AUGUST_2017 = 1503956303000L;
}
