/*
 * Schedules, posts, clears and reacts to "event starts soon" ticket notifications. The companion
 * sets one wall-clock AlarmManager broadcast per upcoming event, three hours before it starts.
 * Each broadcast comes back to this receiver with the "time_alert" action and a URI whose first
 * path segment is the event's destinationId. For a logged-in user, onReceive loads the event's
 * tickets from Room and acts on the broadcast's action: it posts the notification, cancels it,
 * opens the ticket deep link or only logs analytics. Posting and cancelling derive the same
 * notification id from the destinationId, and on wearables the notification adds one barcode page
 * per attendee.
 */
package com.callevik.attendee.legacy.application.receivers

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

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.callevik.android.pushnotifications.domain.usecase.IsPushChannelEnabled
import com.callevik.android.pushnotifications.presentation.NotificationPresenter
import com.callevik.android.pushnotifications.presentation.PushChannel
import com.callevik.android.shared.presentation.activity.PENDING_INTENT_FLAG
import com.callevik.attendee.R
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.BarcodeUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.models.collection.EventTickets
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.network.apiLongObjectId
import com.callevik.shared.utilities.Analytics

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint(BroadcastReceiver::class)
class EventNotificationAlertReceiver : Hilt_EventNotificationAlertReceiver() {

    /**
     * Supplies the channel id for the main notification and for every wearable page.
     */
    @Inject
    lateinit var notificationPresenter: NotificationPresenter

    @Inject
    lateinit var isPushChannelEnabled: IsPushChannelEnabled

    @Inject
    lateinit var authentication: Authentication

    /**
     * Main-thread scope for the ticket lookup; the SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * If the context, intent, URI path or action is missing, handling stops without logging.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run first: the Hilt-generated base onReceive injects the @Inject fields, and
        // authentication is read just below.
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }
        // The URI is built by buildNotificationIntentUri, so segment 0 is the destinationId that
        // was appended to the base URI.
        val eventId = intent.data?.pathSegments?.get(0) ?: return
        val action = intent.action ?: return

        ELog.i("onReceive for event $eventId action ${intent.action}")
        // Only the logged-in branch loads tickets and acts; a logged-out user gets only a log
        // line.
        authentication.onLogged(
            onUnlogged = {
                ELog.i("user not logged in")
            },
            onLogged = {
                scope.launch {
                    // An event with no ticket record ends handling here for every action, "clear"
                    // included.
                    val eventTickets = AttendeeRoom.instance.attendeeDao.getTicketsForEvent(eventId) ?: return@launch
                    // Any other action does nothing. Each analytics call tags the source "time"
                    // and passes the event's publicObjectId.
                    when (action) {
                        "time_alert" -> {
                            Analytics.logAnalyticsEvent(
                                context,
                                AnalyticsCategory.CLIENT_NOTIFICATION,
                                AnalyticsAction.PUSH_RECEIVED,
                                "time",
                                eventTickets.event.publicObjectId
                            )
                            // Logged as received even when showNotification then finds the channel
                            // turned off and posts nothing.
                            showNotification(context, eventTickets)
                        }
                        "clear" -> {
                            clearNotification(context, eventTickets.event.destinationId)
                        }
                        "user_opened" -> {
                            Analytics.logAnalyticsEvent(
                                context,
                                AnalyticsCategory.CLIENT_NOTIFICATION,
                                AnalyticsAction.PUSH_CLICKED,
                                "time",
                                eventTickets.event.publicObjectId
                            )
                            // Opens the same deep link that the notification's content intent
                            // uses.
                            openNotification(context, eventTickets)
                        }
                        "user_dismissed" -> {
                            Analytics.logAnalyticsEvent(
                                context,
                                AnalyticsCategory.CLIENT_NOTIFICATION,
                                AnalyticsAction.PUSH_DISMISSED,
                                "time",
                                eventTickets.event.publicObjectId
                            )
                            // nothing to do here
                        }
                    }
                }
            }
        )
    }

    /**
     * Suspends while the MY_EVENTS channel is checked. Posting again under the same id replaces
     * this event's earlier notification instead of adding a second one.
     */
    internal suspend fun showNotification(context: Context, eventTickets: EventTickets) {
        ELog.i("showing ticket notification for event ${eventTickets.event.destinationId}")

        // If we can't show a notification. Then don't add one.
        if (!isPushChannelEnabled(PushChannel.MY_EVENTS.id)) {
            ELog.i("notifications are turned off")
            return
        }

        // Add the notification using a specific id.
        val notificationId = getNotificationId(eventTickets.event.destinationId)
        val notification = createNotification(context, eventTickets)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    private fun createNotification(context: Context, eventTickets: EventTickets): Notification {
        val notificationTitle = context.getString(R.string.event_notification_your_event_starts_soon)

        // Exactly one attendee picks the singular text; any other count, zero included, picks the
        // plural.
        val string: String = if (eventTickets.attendees.size == 1) {
            context.getString(R.string.event_notification_see_your_ticket, eventTickets.event.name)
        } else {
            context.getString(R.string.event_notification_see_your_tickets, eventTickets.event.name)
        }

        val notificationBuilder = createNotificationBuilder(
            context,
            eventTickets.event,
            notificationTitle,
            string
        )
        // The wearable extender is applied to the builder before build, so pages and background
        // are part of the posted notification.
        return createWearableExtension(context, eventTickets).extend(notificationBuilder).build()
    }

    private fun createNotificationBuilder(
        context: Context,
        event: DestinationEvent,
        contentTitle: String,
        contentText: String
    ): NotificationCompat.Builder {

        // Tapping opens the ticket details. Swiping the notification away broadcasts
        // "user_dismissed" back to this receiver, where it is only logged.
        return NotificationCompat.Builder(context, notificationPresenter.getSafeChannelId(PushChannel.MY_EVENTS))
            .setTicker(context.getString(R.string.event_notification_your_event_starts_soon))
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(createTicketDetailsNotificationPendingIntent(context, event))
            .setDeleteIntent(createNotificationDismissedByUserPendingIntent(context, event))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.primary_brand))
            .setWhen(0)
    }

    /**
     * The log line runs while the notification is being built, not when the user dismisses it. The
     * intent matches the wearable Done action in component, data and action.
     */
    private fun createNotificationDismissedByUserPendingIntent(context: Context, event: DestinationEvent): PendingIntent {
        ELog.i("Dismissing notification")

        val intent = Intent(context, EventNotificationAlertReceiver::class.java)
        intent.data = buildNotificationIntentUri(event)
        intent.action = "user_dismissed"
        return PendingIntent.getBroadcast(context, 0, intent, PENDING_INTENT_FLAG)
    }

    /**
     * Uses getActivity, so a tap starts the ticket screen directly rather than broadcasting to
     * this receiver.
     */
    private fun createTicketDetailsNotificationPendingIntent(context: Context, event: DestinationEvent): PendingIntent {
        val intent = deepLinkIntent(context, "tickets/${event.destinationId}")
        return PendingIntent.getActivity(context, 0, intent, PENDING_INTENT_FLAG)
    }

    /**
     * The main wearable card shows only a solid brand-colour background. Its Done action
     * broadcasts "user_dismissed", and each attendee with a renderable barcode adds a page.
     */
    private fun createWearableExtension(context: Context, eventTickets: EventTickets): NotificationCompat.WearableExtender {
        val wearableExtender = NotificationCompat.WearableExtender()
            .setHintShowBackgroundOnly(true)
            .setHintScreenTimeout(NotificationCompat.WearableExtender.SCREEN_TIMEOUT_LONG)

        val eventNotificationAlertIntent = Intent(context, EventNotificationAlertReceiver::class.java)
        eventNotificationAlertIntent.data = buildNotificationIntentUri(eventTickets.event)
        eventNotificationAlertIntent.action = "user_dismissed"

        val doneDismissPendingIntent =
            PendingIntent.getBroadcast(context, 0, eventNotificationAlertIntent, PENDING_INTENT_FLAG)
        wearableExtender.addAction(
            androidx.core.app.NotificationCompat.Action(
                R.drawable.ic_check_chunky_24dp,
                context.getString(R.string.done), doneDismissPendingIntent
            )
        )

        // A 200×200 RGB_565 bitmap is enough for a flat colour with no alpha.
        val colorPrimary = ContextCompat.getColor(context, R.color.primary_brand)
        val notificationBackgroundBitmap =
            Bitmap.createBitmap(WEAR_NOTIFICATION_BACKGROUND_SIZE, WEAR_NOTIFICATION_BACKGROUND_SIZE, Bitmap.Config.RGB_565)
        notificationBackgroundBitmap.eraseColor(colorPrimary)
        wearableExtender.setBackground(notificationBackgroundBitmap)

        eventTickets.attendees.forEach { attendee ->

            val noDataBarcode = attendee.barcodeString
            // An attendee without a barcode string gets no page, so there can be fewer pages than
            // attendees.
            if (noDataBarcode == null) {
                return@forEach
            }

            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            // A barcode that fails to render also skips that attendee.
            val bitmap =
                BarcodeUtils.getBitmap(noDataBarcode, WEAR_NOTIFICATION_BARCODE_SIZE) ?: return@forEach
            // Builds a 320×320 page with a white background. The 190-px barcode goes into x 65–255
            // and y 0–190, centred across the width because (320 − 190) / 2 = 65, and flush with
            // the top. If the source bitmap has no config, ARGB_8888 is used.
            val resizedBitmap = Bitmap.createBitmap(
                320, 320,
                bitmap.config ?: Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resizedBitmap)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(
                bitmap,
                null,
                RectF(65f, 0f, 255f, WEAR_NOTIFICATION_BARCODE_SIZE.toFloat()),
                null
            )

            bigPictureStyle.bigPicture(resizedBitmap)

            // Pages turn the background-only hint off so that the barcode and the attendee name
            // are shown.
            val wearableExtenderWithoutBackground =
                NotificationCompat.WearableExtender().setHintShowBackgroundOnly(false)
            val notification = NotificationCompat.Builder(context, notificationPresenter.getSafeChannelId(PushChannel.MY_EVENTS))
                .setStyle(bigPictureStyle)
                .setContentTitle(attendee.displayName)
                .extend(wearableExtenderWithoutBackground)
                .build()

            wearableExtender.addPage(notification)
        }
        return wearableExtender
    }

    /**
     * startActivity works from a receiver context because deepLinkIntent adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    internal fun openNotification(context: Context, eventTickets: EventTickets) {
        ELog.i("Opening notification")
        val url = "tickets/${eventTickets.event.destinationId}"
        openAction(context, url)
    }

    private fun openAction(context: Context, destinationUrl: String) {
        context.startActivity(deepLinkIntent(context, destinationUrl))
    }

    /**
     * For example, "tickets/42" becomes "<scheme>:///tickets/42?simple_back_button=true": the host
     * is empty and the path comes from destinationUrl.
     */
    private fun deepLinkIntent(context: Context, destinationUrl: String): Intent {
        val intent = Intent(
            Intent.ACTION_VIEW,
            (context.getString(R.string.deep_link_scheme) + ":///" + destinationUrl).toUri().buildUpon()
                .appendQueryParameter("simple_back_button", "true").build()
        )
        // Only activities of this app can resolve the deep link.
        intent.setPackage(context.packageName)
        // Needed when an activity is started from a non-Activity context such as a receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    companion object {
        /**
         * The destinationId is appended as the first path segment, which onReceive reads back. It
         * also makes each event's intents distinct from other events' intents when PendingIntents
         * are matched.
         */
        private const val NOTIFICATION_INTENT_BASE_URL = "com-callevik-attendee://attendee.event.upcoming.notification/"

        // a device clock earlier than this UTC time (Aug 28, 2017) is considered wrong
        private const val CLEAR_ALL_BEFORE_UTC_TIME_MS = 1503956303000L

        /**
         * Side length of the rendered barcode, and also the height of its drawing rectangle on the
         * 320-px page.
         */
        private const val WEAR_NOTIFICATION_BARCODE_SIZE = 190

        /* for android wear background color */
        private const val WEAR_NOTIFICATION_BACKGROUND_SIZE = 200

        // how many ms before the event start the alarm fires
        private const val SHOW_MS_BEFORE_START_TIME = 3 * 60 * 60 * 1_000L

        /**
         * Sets alarms for all events tickets.
         */
        fun createOrUpdateAlarms(context: Context) {
            ELog.i("Creating notification")

            // Despite the name, this is an epoch time in milliseconds. It is checked before any
            // database or alarm work.
            val calendar = System.currentTimeMillis()
            if (calendar < CLEAR_ALL_BEFORE_UTC_TIME_MS) {
                ELog.e("Clock is wrong, refusing to set alarms.", Exception())
                return
            }

            // Runs the Room query off the main thread. The function returns before any alarm is
            // set.
            CoroutineScope(Dispatchers.IO).launch {
                AttendeeRoom.instance.attendeeDao.allTickets()
                    .forEach { ticket ->

                        val event = ticket.event
                        val start = event.getStart()
                        // Events without a start time, or not current or future, are skipped. A
                        // current event yields a past alarm time, which createOrUpdateAlarm then
                        // skips.
                        if (start != null && event.isCurrentOrFuture()) {
                            val eventStartTimeMs = start.timeInMillis
                            // The offset is 3 × 60 × 60 × 1000 = 10,800,000 ms. An event starting
                            // at 20:00 gets an alarm at 17:00; one starting two hours from now
                            // gets an alarm an hour ago and is skipped.
                            val alarmTime = eventStartTimeMs - SHOW_MS_BEFORE_START_TIME
                            createOrUpdateAlarm(context, event, alarmTime)
                        }
                    }
            }
        }

        /**
         * Creates or updates an alarm to check for an event notification time. This will only show the notification once it has
         * passed the notification time; so re-running this at any point will not re-show notifications that have already been
         * displayed.
         *
         * However it will push out the time.
         */
        fun createOrUpdateAlarm(context: Context, event: DestinationEvent, alarmTime: Long) {
            // Bail if this is running during tests. There is no reason to do anything here
            if (TestUtils.isRunningTests) return

            // Bail when the alarm time has already passed
            if (alarmTime < System.currentTimeMillis()) {
                ELog.i("Skipping ticket alarm for ${event.name}")
                return
            }

            ELog.i("Setting up ticket alarm for ${event.name} in ${alarmTime - System.currentTimeMillis()}ms")

            // Action, data and component are the same on every call for one event. A repeat call
            // therefore uses the same PendingIntent identity, and AlarmManager replaces the
            // earlier alarm with the new time.
            val eventNotificationAlertIntent = Intent(context, EventNotificationAlertReceiver::class.java).apply {
                action = "time_alert"
                data = buildNotificationIntentUri(event)
            }
            val pi = PendingIntent.getBroadcast(
                context, 0,
                eventNotificationAlertIntent, PENDING_INTENT_FLAG
            )
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Kotlin's indexed-set syntax calls AlarmManager.set(type, time, operation).
            // RTC_WAKEUP uses wall-clock time and wakes the device, and delivery may come later
            // than alarmTime.
            am[AlarmManager.RTC_WAKEUP, alarmTime] = pi
        }

        /**
         * Clear the notifications (from the status bar) for the given eventId.
         */
        fun clearNotification(context: Context, eventId: String) {
            ELog.i("clearing notification for event $eventId")
            // Uses the same derivation as showNotification, so it cancels exactly the notification
            // posted for this destinationId. Cancelling an id that isn't showing does nothing.
            val notificationId = getNotificationId(eventId)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }

        /**
         * Only the destinationId varies, so every intent for one event carries the same URI.
         */
        private fun buildNotificationIntentUri(event: DestinationEvent): Uri {
            return (NOTIFICATION_INTENT_BASE_URL + event.destinationId).toUri()
        }

        /**
         * Both posting and cancelling go through here, so their ids always agree for the same
         * destinationId.
         */
        private fun getNotificationId(eventId: String): Int {
            return eventId.apiLongObjectId.toInt()
        }
    }
}
