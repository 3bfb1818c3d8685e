package com.callevik.shared.utilities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.models.common.PushPreference
import com.callevik.shared.R
import com.callevik.shared.database.PushPreferenceDao
import com.google.gson.annotations.SerializedName

/**
 * Helps with syncing and computing notifications related settings.
 *
 * In more detail: Pull in push notification preferences from our backend and update system push channels on the device
 * in alignment with the detail provided by our backend (eg. name, description).
 *
 * Pertinent links:
 * - [Documentation for Notification Channels](https://developer.android.com/training/notify-user/channels)
 * - [Notification Channel API Docs](https://developer.android.com/reference/android/app/NotificationChannel)
 */
class NotificationsHelper(val context: Context) {

    /**
     * Triggers a push preference sync if forced, if we haven't synced recently, or if no preferences are stored.
     */
    fun sync(force: Boolean) {
        // An empty preference table forces a sync even inside the timeout window, so a fresh
        // install or cleared data is not left without channels.
        if (force ||
            RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.NOTIFICATION_CHANNELS) ||
            PushPreferenceDao.get().count() == 0
        ) {
            syncNotificationChannels()
        }
    }

    /**
     * Syncs notification channels from API.
     */
    internal fun syncNotificationChannels() {
        // Skipped under tests so no network call or system channel write happens there.
        if (TestUtils.isRunningTests) {
            ELog.i("in tests")
            return
        }

        // Preferences are fetched per account, so nothing is synced while logged out and the
        // refresh timer is left unmarked.
        if (!AuthUtils.isLoggedIn(context)) {
            return
        }

        val call = CallevikComponent.getComponent().pushService.pushPreferences

        call.enqueue(
            { pushPreferenceList ->
                updateNotificationChannels(
                    pushPreferenceList.list
                )

                // Channels are created before the preferences are stored, so a failure while
                // creating channels leaves the stored list and refresh time untouched and the next
                // sync retries.
                PushPreferenceDao.get().replacePushPreferences(pushPreferenceList.list)

                // Marked only on success; on failure the timeout stays expired and the next sync
                // call tries again.
                RefreshUtils.markRefreshCompleted(
                    context,
                    RefreshUtils.Timeout.NOTIFICATION_CHANNELS
                )
            },
            { exception ->
                ELog.w(
                    "Failed to sync push notifications",
                    exception
                )
            })
    }

    /**
     * Updates push notification channels according to the given push preferences provided by the backend.
     */
    internal fun updateNotificationChannels(pushPreferences: List<PushPreference>) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        for (pushPreference in pushPreferences) {
            // Ids the enum does not know still get a channel, using the backend title and subtitle
            // with default importance.
            val channel: PushChannel? = PushChannel.getChannel(pushPreference.id)

            // The enum importance is only used the first time a channel is created; the system
            // ignores a later change of importance for an existing channel, so editing the enum
            // does not affect installed channels.
            val importance = channel?.importance ?: NotificationManager.IMPORTANCE_DEFAULT
            addNotificationChannel(
                notificationManager,
                pushPreference.id,
                pushPreference.title,
                pushPreference.subtitle,
                importance
            )
        }

        // Printer channel is added for the organizer app only
        if (getApplicationType(context) == ApplicationType.ORGANIZER) {
            // The `!!` relies on PRINTER having a SerializedName annotation; removing it would
            // crash here.
            addNotificationChannel(
                notificationManager,
                getSerializedName(PushChannel.PRINTER)!!,
                context.getString(R.string.event_notification_channel_printer),
                context.getString(R.string.event_notification_channel_printer_description),
                PushChannel.PRINTER.importance
            )
        }

        // `other` channel should always get added (note - `other` is the fallback id returned by getSafeChannelId)
        addNotificationChannel(
            notificationManager,
            getSerializedName(PushChannel.OTHER)!!,
            context.getString(R.string.event_notification_channel_other),
            context.getString(R.string.event_notification_channel_other_description),
            PushChannel.OTHER.importance
        )
    }

    /**
     * Updates a specific push notification channel on the system.
     */
    internal fun addNotificationChannel(
        notificationManager: NotificationManager,
        id: String,
        title: String?,
        description: String?,
        importance: Int
    ) {
        // Notification channels are only required on O+, so this is safe to bail on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // Calling createNotificationChannel with an existing id updates name and description but
        // keeps the user's importance and light settings.
        val channel =
            NotificationChannel(id, title, importance)
        channel.description = description
        channel.enableLights(true)
        channel.lightColor = ContextCompat.getColor(context, R.color.primary_brand)

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns a `String` which uses [PushChannel.OTHER] in case unrecognized `enumChannel` is passed
     */
    fun getSafeChannelId(enumChannel: PushChannel): String {
        // Below O there are no system channels to check, so the enum's own id is trusted as is.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getSerializedName(enumChannel) ?: getSerializedName(PushChannel.OTHER)!!
        } else {
            val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            for (channel in manager.notificationChannels) {
                if (channel.id == getSerializedName(enumChannel)) {
                    return getSerializedName(enumChannel) ?: getSerializedName(PushChannel.OTHER)!!
                }
            }

            // Reached when the channel for enumChannel was never created on the system, so callers
            // post to `other`, which updateNotificationChannels always creates.
            return getSerializedName(PushChannel.OTHER)!!
        }
    }

    /**
     * Returns an instance of the channel represented by the given id, if it exists on the system.
     */
    internal fun getChannel(id: String): NotificationChannel? {
        // Notification channels are only required on 8.0 (Oreo), so this is safe to bail on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.notificationChannels.firstOrNull { it.id == id }
    }

    /**
     * Returns true if the channel is enabled in the user's settings
     */
    fun isSystemChannelEnabled(id: String): Boolean {
        // Below N there is no areNotificationsEnabled, so notifications are treated as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!manager.areNotificationsEnabled()) {
            return false
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true
        }
        // A channel that does not exist yields null, which is not IMPORTANCE_NONE, so an unknown
        // id counts as enabled.
        return getChannel(id)?.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Used to show the app's system settings to the user.
     */
    fun openSystemSettings() {
        val intent = Intent()
        // Channel-level settings and EXTRA_APP_PACKAGE only exist from O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Before O the settings screen reads the package and uid from these plain string
            // extras.
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }

        // Needed because the context may not be an Activity; starting an activity from such a
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Each SerializedName is the channel id shared with the backend and the system; changing one
     * orphans the existing system channel.
     */
    enum class PushChannel(val importance: Int) {
        @SerializedName("my_events")
        MY_EVENTS(NotificationManager.IMPORTANCE_DEFAULT),

        @SerializedName("ticket_reminders")
        TICKET_REMINDERS(NotificationManager.IMPORTANCE_DEFAULT),

        @SerializedName("social")
        SOCIAL(NotificationManager.IMPORTANCE_LOW),

        @SerializedName("discover_events")
        DISCOVER_EVENTS(NotificationManager.IMPORTANCE_LOW),

        @SerializedName("follow_organizer_event_publish")
        FOLLOW_ORGANIZER_EVENT_PUBLISH(NotificationManager.IMPORTANCE_DEFAULT),

        @SerializedName("guest_arrival_notification")
        GUEST_ARRIVAL_NOTIFICATION(NotificationManager.IMPORTANCE_HIGH),

        @SerializedName("callevik_updates")
        CALLEVIK_UPDATES(NotificationManager.IMPORTANCE_LOW),

        @SerializedName("other")
        OTHER(NotificationManager.IMPORTANCE_LOW),

        @SerializedName("printer")
        PRINTER(NotificationManager.IMPORTANCE_LOW);

        companion object {
            /**
             * Gets the enum instance that represents the given [id], or null if none matches.
             */
            @JvmStatic
            fun getChannel(id: String): PushChannel? {
                // Matching is exact and case-sensitive; an unmatched id is logged and yields null
                // rather than throwing.
                return PushChannel.values()
                    .firstOrNull { value -> getSerializedName(value) == id }
                    ?: run {
                        ELog.i("Failed to deserialize $id as instance of ${PushChannel.values().firstOrNull()?.javaClass?.name}")
                        null
                    }
            }
        }
    }

}
