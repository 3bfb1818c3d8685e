/*
 * Builds and posts Android notifications for push messages and creates the notification channels
 * they are posted to. Both showNotification overloads choose a channel through getValidChannelId,
 * which falls back to "other" when the system has no channel with that id, so
 * updateNotificationChannels, which always creates the OTHER channel, needs to have run first.
 * Tapping a regular notification starts the deep-link PendingIntent built by
 * PushNotificationDeeplinkIntentFactory, and dismissing it broadcasts a DELETE intent carrying the
 * URL to PushNotificationReceiver. A single Random supplies request codes for the delete intents
 * and the fallback id handed to each message's ifIdNotSet. enabled, notificationsEnabledForChannel
 * and isSystemChannelEnabled combine the runtime permission, the app-wide switch and the
 * per-channel importance.
 */
package com.callevik.android.pushnotifications.presentation

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.pushnotifications.R
import com.callevik.android.pushnotifications.data.GetApplicationInfo
import com.callevik.android.pushnotifications.data.receiver.PushNotificationReceiver
import com.callevik.android.pushnotifications.domain.model.Message
import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import com.callevik.platform.logger.Logger
import java.util.Random

class NotificationPresenter(
    private val pushNotificationDeeplinkIntentFactory: PushNotificationDeeplinkIntentFactory,
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val logger: Logger,
    private val appLabel: String,
    private val getApplicationInfo: GetApplicationInfo
) {
    /**
     * Random request codes make it unlikely that two delete PendingIntents match, because a match
     * would return the earlier one-shot intent with its old URL extra.
     */
    private val idGenerator = Random()

    /**
     * With a null body, the app label becomes the title and the title moves to the text line, so
     * title "Sale" with body null shows the label above "Sale".
     */
    fun showNotification(notification: Message.Notification) {
        val contentIntent = getPendingContentIntent(notification.url)
        val deleteIntent = getPendingDeleteIntent(notification.url)

        // Build the notification
        val builder = NotificationCompat.Builder(context, getValidChannelId(notification.channel))
            .setContentTitle(if (notification.body == null) appLabel else notification.title)
            .setContentText(notification.body ?: notification.title)
            .setTicker(notification.title)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setAutoCancel(true)

        // Only titles over 38 characters, for example one of 40 characters, get the expandable
        // big-text style showing the body, or the title when there is no body.
        if (notification.title.length > NOTIFICATION_LONG_TITLE_THRESHOLD) {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(if (notification.body == null) appLabel else notification.title)
            )
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.body ?: notification.title))
        }

        // Show the notification
        notificationManager.notify(notification.ifIdNotSet { idGenerator.nextInt() }, builder.build())
    }

    /**
     * Shows a determinate progress bar of progress out of total and marks the notification
     * ongoing, so the user cannot swipe it away; it has no content or delete intent and is not
     * auto-cancelled.
     */
    fun showNotification(notification: Message.Ongoing) {
        // Build the notification
        val builder = NotificationCompat.Builder(context, getValidChannelId(notification.channel))
            .setContentTitle(notification.title)
            .setProgress(notification.total, notification.progress, false)
            .setTicker(notification.title)
            .setSmallIcon(R.drawable.ic_notification)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setOngoing(true)

        // Show the notification
        notificationManager.notify(notification.ifIdNotSet { idGenerator.nextInt() }, builder.build())
    }

    /**
     * Looks the id up among the channels the system already has; an unknown id is logged with a
     * new Exception to capture a stack trace and replaced by "other".
     */
    private fun getValidChannelId(channelId: String): String {
        val availableChannel = notificationManager.notificationChannels.find { it.id == channelId }
        if (availableChannel == null) {
            logger.e(TAG, "Invalid channel $channelId sent from server", Exception())
            return "other"
        }
        return availableChannel.id
    }

    private fun getPendingContentIntent(url: String): PendingIntent {
        val uri = Uri.parse(url)

        return pushNotificationDeeplinkIntentFactory.create(
            context,
            uri,
            uri.encodedQuery,
            context.packageName
        )
    }

    /**
     * Uses the shared flags, one-shot and immutable, so the dismissal broadcast can fire once and
     * its URL extra cannot be changed by the sender.
     */
    private fun getPendingDeleteIntent(url: String): PendingIntent {
        // Set the DELETE action that gets invoked when the notification is dismissed
        val deleteIntent = Intent(context, PushNotificationReceiver::class.java).apply {
            action = "com.callevik.shared.DELETE"
            putExtra("com.callevik.shared.URL", url)
        }
        return PendingIntent.getBroadcast(
            context,
            idGenerator.nextInt(),
            deleteIntent,
            PENDING_INTENT_FLAG
        )
    }

    /**
     * Creates one channel per server preference, taking its importance from the matching
     * PushChannel entry or IMPORTANCE_DEFAULT for ids not in the enum; calling
     * createNotificationChannel again with an existing id updates that channel instead of failing.
     */
    internal fun updateNotificationChannels(pushPreferences: List<PushChannelPreference>) {
        logger.d(Feature.PushNotifications, "Updating notification channels")
        pushPreferences.forEach { preference ->
            val importance = PushChannel.getChannel(preference.id)?.importance
                ?: NotificationManager.IMPORTANCE_DEFAULT
            addNotificationChannel(
                notificationManager,
                preference.id,
                preference.title,
                preference.subtitle,
                importance
            )
        }

        // The printer channel is created only when the application name is "organizer".
        if (getApplicationInfo().application == "organizer") {
            PushChannel.PRINTER.let {
                addNotificationChannel(
                    notificationManager,
                    it.id,
                    context.getString(R.string.event_notification_channel_printer),
                    context.getString(R.string.event_notification_channel_printer_description),
                    it.importance
                )
            }
        }

        // OTHER is created on every call because it is the fallback target of getValidChannelId
        // and getSafeChannelId.
        PushChannel.OTHER.let {
            addNotificationChannel(
                notificationManager,
                it.id,
                context.getString(R.string.event_notification_channel_other),
                context.getString(R.string.event_notification_channel_other_description),
                it.importance
            )
        }
    }

    /**
     * Whether the system lets this channel's notifications show: the app's notifications are on
     * and the channel (when created) is not blocked in the system settings.
     */
    fun isSystemChannelEnabled(channelId: String): Boolean =
        notificationManager.areNotificationsEnabled() &&
            notificationManager.getNotificationChannel(channelId)?.importance != NotificationManager.IMPORTANCE_NONE

    /**
     * Every channel gets lights in the brand color; the title and description come from the
     * caller, either server text or string resources.
     */
    internal fun addNotificationChannel(
        notificationManager: NotificationManager,
        id: String,
        title: String?,
        description: String?,
        importance: Int
    ) {
        val channel =
            NotificationChannel(
                id,
                title,
                importance
            ).apply {
                this.description = description
                enableLights(true)
                lightColor = ContextCompat.getColor(
                    context,
                    R.color.primary_brand
                )
            }
        notificationManager.createNotificationChannel(channel)
        logger.d(Feature.PushNotifications, "Created notification channel $id")
    }

    /**
     * Unlike getValidChannelId, this takes an enum entry and falls back to OTHER's id without
     * logging when the system lacks that channel.
     */
    fun getSafeChannelId(enumChannel: PushChannel): String {
        val channel = notificationManager.notificationChannels.find {
            it.id == enumChannel.id
        }
        return when (channel) {
            null -> PushChannel.OTHER.id
            else -> enumChannel.id
        }
    }

    /**
     * Requires both the notification permission and the app-wide notification switch to be on.
     */
    val enabled: Boolean
        get() = hasPermission && areEnabled

    /**
     * POST_NOTIFICATIONS exists only from Android 13 on, so older versions count as granted.
     */
    private val hasPermission: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

    private val areEnabled: Boolean
        get() = notificationManager.areNotificationsEnabled()

    /**
     * This is the same check as isSystemChannelEnabled plus the permission check; a channel that
     * has not been created yet counts as enabled.
     */
    fun notificationsEnabledForChannel(id: String): Boolean {
        return if (enabled) {
            val channel = notificationManager.getNotificationChannel(id)
            channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            false
        }
    }

    companion object {
        private val TAG = Feature.PushNotifications.name
        /**
         * Title length in characters above which the big-text style is applied.
         */
        private const val NOTIFICATION_LONG_TITLE_THRESHOLD: Int = 38

        const val PENDING_INTENT_FLAG = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    }
}
