/*
 * Receives Firebase data messages, shows each complete one as a system notification and flags that
 * unread notifications exist. onMessageReceived reads channel_id, title, url and body, then logs
 * PUSH_RECEIVED. showNotification then builds a notification that opens the deep link through
 * CreatePushNotificationDeeplinkIntent when tapped and broadcasts ACTION_DELETE to
 * PushNotificationReceiver when dismissed. New Firebase tokens are stored in the companion's
 * token, which UpdatePushToken and DeletePushToken read. The file-level Random supplies both
 * notification ids and delete request codes.
 */
package com.callevik.shared.receivers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.callevik.legacy.common.analytics.GAAction
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.shared.R
import com.callevik.shared.activities.normalizedUriPath
import com.callevik.shared.push.usecase.CreatePushNotificationDeeplinkIntent
import com.callevik.shared.push.usecase.UpdatePushToken
import com.callevik.shared.utilities.Analytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import javax.inject.Inject

// Source of request codes and notification ids
private val idGenerator = Random()

@AndroidEntryPoint
class PushNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var createPushNotificationDeeplinkIntent: CreatePushNotificationDeeplinkIntent

    @Inject
    lateinit var updatePushToken: UpdatePushToken

    // This is the same flag choice as CreatePushNotificationDeeplinkIntent.PENDING_INTENT_FLAG,
    // applied here to the delete broadcast.
    @JvmField
    val PENDING_INTENT_FLAG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_ONE_SHOT
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        ELog.i("got message ${remoteMessage.data}")

        with(remoteMessage.data) {
            val channelId = get("channel_id")
            val title = get("title")
            val urlString = get("url")
            val message = get("body")

            // Messages lacking a channel id, title or url are dropped silently: no analytics, no
            // notification, no unread flag.
            if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(urlString)) {
                val data = urlString!!.toUri()
                // The key joins the app's deep link scheme and normalizedUriPath(data) with a
                // colon. Both the tap intent and the delete broadcast are built from this key, not
                // from the raw url.
                val key = getString(R.string.deep_link_scheme) + ":" + normalizedUriPath(data)
                val cleansedData = "temp://?${data.encodedQuery}".toUri()
                val utmCampaign = cleansedData.getQueryParameter("utm_campaign")

                Analytics.logGAEvent(
                    this@PushNotificationService,
                    GACategory.NOTIFICATION,
                    GAAction.PUSH_RECEIVED,
                    utmCampaign
                )

                // channelId and title are known to be non-empty at this point, but body may still
                // be null.
                showNotification(channelId!!, title!!, message, key)

                // The unread flag is set and the event is posted after the notification is shown,
                // once for each accepted message.
                SettingsUtils.setBoolean(
                    baseContext,
                    SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION,
                    true
                )
                EventBusHelper.getEventBus().post(Notification())
            }
        }
    }

    private fun showNotification(channelId: String, title: String, body: String?, url: String) {
        val contentActivityPendingIntent = getPendingContentIntent(url)
        val deletePendingIntent = getPendingDeleteIntent(url)

        // With no body, the app label becomes the title and the message title moves to the text
        // line. For example, title "Sale" with a null body shows the app label over "Sale".
        val builder = NotificationCompat.Builder(this, getValidChannelId(channelId))
            .setContentTitle(if (body == null) getString(R.string.app_label) else title)
            .setContentText(if (body == null) title else body)
            .setTicker(title)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(contentActivityPendingIntent)
            .setDeleteIntent(deletePendingIntent)
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            .setAutoCancel(true)

        // Titles longer than 38 characters get the big text style. The second setStyle call
        // replaces the first, so the expanded text is the body, or the title when the body is
        // null.
        if (title.length > 38) {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                .setBigContentTitle(if (body == null) getString(R.string.app_label) else title)
            )
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body ?: title))
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A random id for each notification keeps a new notification from replacing an earlier one
        // that was posted with the same id.
        notificationManager.notify(idGenerator.nextInt(), builder.build())
    }

    private fun getValidChannelId(channelId: String): String {
        // Below API 26 (O) the builder does not use channel ids, so a fixed "other" is enough
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return "other"
        }

        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel id the server sends that is not registered on the device is logged and
        // replaced by "other".
        return if (nm.notificationChannels.firstOrNull { it.id == channelId }?.id != null) {
            channelId
        } else {
            ELog.e("Invalid channel $channelId sent from server", Exception())
            "other"
        }
    }

    /**
     * Make a PendingIntent to start the activity.
     */
    private fun getPendingContentIntent(url: String): PendingIntent {
        // The key's encoded query becomes the scratch extra, and it may be null.
        val data = url.toUri()
        return createPushNotificationDeeplinkIntent.invoke(
            this,
            data,
            data.encodedQuery,
            packageName
        )
    }

    private fun getPendingDeleteIntent(url: String): PendingIntent {
        val contentReceiverIntent = Intent(this, PushNotificationReceiver::class.java)
        contentReceiverIntent.action = PushNotificationReceiver.ACTION_DELETE
        contentReceiverIntent.putExtra(PushNotificationReceiver.URL, url)

        return PendingIntent.getBroadcast(this, idGenerator.nextInt(), contentReceiverIntent, PENDING_INTENT_FLAG)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored first because UpdatePushToken reads PushNotificationService.token
        // instead of taking it as an argument.
        PushNotificationService.token = token
        updatePushToken.invoke(this)
    }

    companion object {
        /**
         * Only onNewToken writes this value. It stays null until Firebase delivers a token in this
         * process.
         */
        var token: String? = null
            private set
    }
}
