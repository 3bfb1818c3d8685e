package com.callevik.android.permissions.data

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.callevik.android.pushnotifications.domain.usecase.RequestNotificationPermission

/**
 * Asks for permission to show notifications with only a Context (no Activity to host the system
 * prompt): when notifications are off it opens the app's notification settings and answers once
 * the app is back in the foreground, with whether they are on then. When they are already on it
 * answers true at once.
 */
class RequestNotificationPermissionAndroid(
    private val context: Context,
) : RequestNotificationPermission {

    override fun invoke(onResponse: (Boolean) -> Unit) {
        if (areNotificationsEnabled()) {
            onResponse(true)
            return
        }
        try {
            context.startActivity(notificationSettingsIntent())
        } catch (e: ActivityNotFoundException) {
            onResponse(false)
            return
        }
        // Lifecycle observers are added on the main thread.
        Handler(Looper.getMainLooper()).post {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Adding the observer replays the current state (onStart while in the
                // foreground); only a start after the app went to the settings screen answers.
                private var leftApp = false

                override fun onStop(owner: LifecycleOwner) {
                    leftApp = true
                }

                override fun onStart(owner: LifecycleOwner) {
                    if (!leftApp) return
                    lifecycle.removeObserver(this)
                    onResponse(areNotificationsEnabled())
                }
            })
        }
    }

    private fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun notificationSettingsIntent(): Intent {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
