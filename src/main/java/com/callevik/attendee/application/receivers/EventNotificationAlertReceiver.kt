/*
 * Schedules and handles the "event starts soon" ticket notifications. createOrUpdateAlarms walks
 * every stored event and sets a wakeup alarm three hours before its start. The alarm broadcasts a
 * time-alert Intent whose URI path carries the event's destinationId back to this receiver.
 * onReceive reads that id, checks login and looks up the tickets. It then posts a notification
 * with one wearable page per attendee barcode, clears it, opens the ticket screen through a deep
 * link, or logs a dismissal. The notification id comes from the same destinationId, so posting and
 * clearing for one event target the same notification.
 */
package com.callevik.attendee.application.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.callevik.android.shared.presentation.activity.PENDING_INTENT_FLAG
import com.callevik.attendee.R
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.BarcodeUtils
import com.callevik.common.utilities.TestUtils
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.EventTickets
import com.callevik.models.network.getApiLongObjectId
import com.callevik.shared.database.PushPreferenceDao
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.NotificationsHelper
import com.callevik.shared.utilities.NotificationsHelper.PushChannel

/**
 * Receives the alarm and notification intents scheduled in [createOrUpdateAlarm].
 *
 * It ignores the `Intent` actions if the user isn't logged in.
 */
class EventNotificationAlertReceiver : BroadcastReceiver() {

    /**
     * Routes each broadcast by its action. Every branch needs a context, an event id, a logged-in
     * user and stored tickets; if any is missing the broadcast is dropped without logging
     * analytics.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return

        // The first path segment is the destinationId written by buildNotificationIntentUri, so
        // this id matches the one used for the alarm.
        val eventId = intent.data?.pathSegments?.get(0) ?: return
        val action = intent.action ?: return

        ELog.i("onReceive for event $eventId action ${intent.action}")

        if (!AuthUtils.isLoggedIn(context)) {
            ELog.i("user not logged in")
            return
        }

        // A null result means no tickets are stored for the event, for example after they were
        // removed, and nothing is shown.
        val tickets = AttendeeRoom.getInstance().attendeeDao.getTicketsForEvent(eventId)

        if (tickets == null) {
            return
        }

        // Unknown action strings fall through with no effect.
        when (action) {
            ACTION_TIME_ALERT -> {
                Analytics.logGAEvent(context, GACategory.CLIENT_NOTIFICATION, GAAction.PUSH_RECEIVED, "time", tickets.event.publicObjectId)
                showNotification(context, tickets)
            }
            ACTION_CLEAR -> {
                // Uses the stored event's destinationId, which yields the same notification id
                // that showNotification posted under.
                clearNotification(context, tickets.event.destinationId)
            }
            ACTION_USER_OPENED -> {
                Analytics.logGAEvent(context, GACategory.CLIENT_NOTIFICATION, GAAction.PUSH_CLICKED, "time", tickets.event.publicObjectId)
                openNotification(context, tickets)
            }
            ACTION_USER_DISMISSED -> {
                Analytics.logGAEvent(context, GACategory.CLIENT_NOTIFICATION, GAAction.PUSH_DISMISSED, "time", tickets.event.publicObjectId)
            }
        }
    }

    private fun showNotification(context: Context, eventTickets: EventTickets) {
        ELog.i("showing ticket notification for event ${eventTickets.event.destinationId}")

        // The MY_EVENTS preference is checked when the alarm fires, not when it is scheduled, so
        // turning it off later still suppresses alarms that are already set.
        if (!PushPreferenceDao.get().isEnabled(context, PushChannel.MY_EVENTS)) {
            ELog.i("notifications are turned off")
            return
        }

        // Posting again for the same event replaces the earlier notification instead of adding a
        // second one.
        val notificationId = getNotificationId(eventTickets.event.destinationId)

        val notification = createNotification(context, eventTickets)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    private fun createNotification(context: Context, eventTickets: EventTickets): Notification {
        val contentTitle = context.getString(R.string.event_notification_your_event_starts_soon)

        // Exactly one attendee picks the singular text; zero or two or more pick the plural text.
        val contentText = if (eventTickets.attendees.size == 1) {
            context.getString(R.string.event_notification_see_your_ticket, eventTickets.event.name)
        } else {
            context.getString(R.string.event_notification_see_your_tickets, eventTickets.event.name)
        }

        val builder = createNotificationBuilder(context, eventTickets.event, contentTitle, contentText)
        // The extender is applied before build() so the wearable pages and the Done action become
        // part of the posted notification.
        val extendedNotification = createWearableExtension(context, eventTickets).extend(builder).build()

        // Before Android O, lights, sound and vibration are set on the notification itself
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            extendedNotification.ledARGB = ContextCompat.getColor(context, R.color.primary_brand)
            // The LED blinks 300 ms on and 1000 ms off in the brand color.
            extendedNotification.ledOnMS = 300
            extendedNotification.ledOffMS = 1000
            // OR keeps any defaults the builder already set and adds sound and vibration.
            extendedNotification.defaults = extendedNotification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
            extendedNotification.flags = extendedNotification.flags or Notification.FLAG_SHOW_LIGHTS
        }

        return extendedNotification
    }

    private fun openNotification(context: Context, eventTickets: EventTickets) {
        ELog.i("Opening notification")
        // Opens the same ticket screen as the notification's content intent.
        openAction(context, "tickets/" + eventTickets.event.destinationId)
    }

    private fun openAction(context: Context, action: String) {
        context.startActivity(deepLinkIntent(context, action))
    }

    private fun deepLinkIntent(context: Context, action: String): Intent {
        val intentAction = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.deep_link_scheme) + ":///" + action)
                .buildUpon()
                .appendQueryParameter("simple_back_button", "true")
                .build())
        // Restricting the package keeps the deep link from resolving to another app's activity.
        intentAction.setPackage(context.packageName)
        // NEW_TASK is needed because the activity is started from a receiver context, not from an
        // activity.
        intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intentAction
    }

    //region notification initiation
    private fun createNotificationBuilder(context: Context, event: DestinationEvent, title: String, body: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, NotificationsHelper(context).getSafeChannelId(PushChannel.MY_EVENTS))
                .setTicker(context.getString(R.string.event_notification_your_event_starts_soon))
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(createTicketDetailsNotificationPendingIntent(context, event))
                .setDeleteIntent(createNotificationDismissedByUserPendingIntent(context, event))
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.primary_brand))
                .setWhen(0)
    }

    /**
     * Fires when the user swipes the notification away. It sends ACTION_USER_DISMISSED back to
     * this receiver, which logs PUSH_DISMISSED.
     */
    private fun createNotificationDismissedByUserPendingIntent(context: Context, event: DestinationEvent): PendingIntent {
        // This log runs each time a notification is built, not when the user dismisses it.
        ELog.i("Dismissing notification")

        val intent = Intent(context, EventNotificationAlertReceiver::class.java)
        intent.data = buildNotificationIntentUri(event)
        intent.action = ACTION_USER_DISMISSED

        // Request code 0 is shared by all events; the PendingIntents stay separate per event
        // because the data URI differs. This intent equals the wearable Done intent for the same
        // event.
        return PendingIntent.getBroadcast(context, 0, intent, PENDING_INTENT_FLAG)
    }

    private fun createTicketDetailsNotificationPendingIntent(context: Context, event: DestinationEvent): PendingIntent {
        val intent = deepLinkIntent(context, "tickets/" + event.destinationId)

        // Different events get different activity PendingIntents because the deep-link path
        // contains the destinationId.
        return PendingIntent.getActivity(context, 0, intent, PENDING_INTENT_FLAG)
    }

    private fun createWearableExtension(context: Context, eventTickets: EventTickets): NotificationCompat.WearableExtender {
        val wearableExtension = NotificationCompat.WearableExtender()
        // On a watch the main card shows only the brand-colored background; the barcodes appear on
        // the added pages.
        wearableExtension.setHintShowBackgroundOnly(true)
        wearableExtension.setHintScreenTimeout(NotificationCompat.WearableExtender.SCREEN_TIMEOUT_LONG)

        val dismissIntent = Intent(context, EventNotificationAlertReceiver::class.java)
        dismissIntent.data = buildNotificationIntentUri(eventTickets.event)
        dismissIntent.action = ACTION_USER_DISMISSED
        // The watch's Done action sends the same dismissal broadcast as swiping the notification
        // away.
        val dismissPendingIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, PENDING_INTENT_FLAG)
        val dismissAction = NotificationCompat.Action(R.drawable.ic_check_chunky_24dp, context.getString(R.string.done), dismissPendingIntent)
        wearableExtension.addAction(dismissAction)

        val backgroundColor = ContextCompat.getColor(context, R.color.primary_brand)
        val backgroundWidth = 200
        val backgroundHeight = 200
        // A 200×200 RGB_565 bitmap filled with the brand color; RGB_565 has no alpha channel,
        // which a solid fill does not need.
        val background = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.RGB_565)
        background.eraseColor(backgroundColor)
        wearableExtension.setBackground(background)

        for (attendee in eventTickets.attendees) {
            // Attendees with no barcode string, or whose barcode cannot be rendered, get no page,
            // so there can be fewer pages than attendees.
            val barcodeString = attendee.barcodeString ?: continue

            val style = NotificationCompat.BigPictureStyle()

            val barcodeSize = 190
            val barcode = BarcodeUtils.getBitmap(barcodeString, barcodeSize) ?: continue

            val opaqueBackgroundColor = Color.WHITE

            val bitmapWidth = 320
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapWidth, barcode.config)
            val canvas = Canvas(bitmap)
            canvas.drawColor(opaqueBackgroundColor)
            // The 190×190 barcode is placed in RectF(65, 0, 255, 190) on the 320-wide white
            // canvas: 65 + 190 + 65 = 320, so it sits centered horizontally and aligned to the
            // top.
            canvas.drawBitmap(barcode, null, RectF(65f, 0f, bitmapWidth - 65f, barcodeSize.toFloat()), null)

            style.bigPicture(bitmap)

            val pageNotificationWearableExtension = NotificationCompat.WearableExtender()
                    .setHintShowBackgroundOnly(false)

            val builder = NotificationCompat.Builder(context, NotificationsHelper(context).getSafeChannelId(PushChannel.MY_EVENTS))
                    .setStyle(style)
                    .setContentTitle(attendee.displayName)
                    .extend(pageNotificationWearableExtension)

            // One page per attendee, titled with the attendee's displayName.
            wearableExtension.addPage(builder.build())
        }

        return wearableExtension
    }

    companion object {

        fun createOrUpdateAlarms(context: Context) {
            ELog.i("Creating notification")

            // A device clock earlier than this threshold would place every alarm time in the past,
            // so no alarms are set at all.
            if (System.currentTimeMillis() < AUGUST_2017) {
                ELog.e("Clock is wrong, refusing to set alarms.", Exception())
                return
            }

            val tickets = AttendeeRoom.getInstance().attendeeDao.allTickets()

            for (eventTickets in tickets) {
                val event = eventTickets.event
                val start = event.start ?: continue

                // Events that are already over are skipped.
                if (!event.isCurrentOrFuture) {
                    continue
                }

                val startTimeInMillis = start.timeInMillis
                // TIME_IN_ADVANCE is 10,800,000 ms. For an event starting at 18:00 the alarm is
                // set for 15:00; if the event starts within three hours, the alarm time has passed
                // and createOrUpdateAlarm skips it.
                val alarmTime: Long = startTimeInMillis - TIME_IN_ADVANCE

                createOrUpdateAlarm(context, event, alarmTime)
            }
        }

        /**
         * Can also be called for a single event. Calling it again for the same event builds an
         * equal PendingIntent, so AlarmManager replaces the earlier alarm instead of adding one.
         */
        fun createOrUpdateAlarm(context: Context, event: DestinationEvent, alarmTime: Long) {
            if (TestUtils.isRunningTests) {
                return
            }

            // Don't schedule an alarm if it has already passed
            if (alarmTime < System.currentTimeMillis()) {
                ELog.i("Skipping ticket alarm for ${event.name}")
                return
            }

            ELog.i("Setting up ticket alarm for ${event.name} in ${alarmTime - System.currentTimeMillis()}ms")

            val intent = Intent(context, EventNotificationAlertReceiver::class.java)
            intent.action = ACTION_TIME_ALERT
            // The per-event URI keeps each event's alarm separate despite the shared request code
            // 0.
            intent.data = buildNotificationIntentUri(event)

            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PENDING_INTENT_FLAG)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // RTC_WAKEUP uses wall-clock time and wakes the device. set() is inexact from API 19
            // on, so the broadcast may arrive somewhat after alarmTime.
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
        }

        fun clearNotification(context: Context, eventId: String) {
            ELog.i("clearing notification for event $eventId")
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Cancelling an id that is not showing has no effect.
            notificationManager.cancel(getNotificationId(eventId))
        }

        private fun buildNotificationIntentUri(event: DestinationEvent): Uri {
            // onReceive reads the destinationId back from this URI's first path segment.
            return Uri.parse("com-callevik-attendee://attendee.event.upcoming.notification/${event.destinationId}")
        }

        private fun getNotificationId(eventId: String): Int {
            // toInt() keeps the low 32 bits of the long id, and the result serves as the
            // notification id for both notify and cancel.
            return getApiLongObjectId(eventId).toInt()
        }
    }
}

/**
 * [Intent] actions handled by the receiver.
 */
private const val ACTION_CLEAR = "clear"
/**
 * These strings must match the branches in onReceive and the actions set on the scheduled Intents.
 */
private const val ACTION_TIME_ALERT = "time_alert"
private const val ACTION_USER_DISMISSED = "user_dismissed"
private const val ACTION_USER_OPENED = "user_opened"

/**
 * Times before this mean the device clock isn't set properly.
 */
private const val AUGUST_2017 = 1503956303000L

/**
 * The amount of time in advance to send notifications, specified as milliseconds.
 * (3 hr = 1000 * 60 * 60 * 3)
 */
private const val TIME_IN_ADVANCE: Long = 1000 * 60 * 60 * 3
