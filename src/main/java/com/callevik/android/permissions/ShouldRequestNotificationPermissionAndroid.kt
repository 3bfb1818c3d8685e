/*
 * Decides whether to ask for notification permission by combining the system's
 * notification-enabled state with the login state, and logs both inputs at debug level under the
 * permissions feature tag.
 */
package com.callevik.android.permissions

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.callevik.android.language.core.feature.Feature
import com.callevik.auth.IsUserLogged
import com.callevik.platform.logger.Logger

class ShouldRequestNotificationPermissionAndroid(
    private val context: Context,
    private val isUserLogged: IsUserLogged,
    private val logger: Logger,
) {
    operator fun invoke(): Boolean {
        val areNotificationsEnabled = NotificationManagerCompat
            .from(context)
            .areNotificationsEnabled()

        val logged = isUserLogged.logged()

        // Requests only when notifications are off and the user is logged in, so a logged-out user
        // gets false.
        val shouldRequest = !areNotificationsEnabled && logged

        logger.d(
            Feature.Permissions.name,
            "Should request Notifications permissions: " +
                "IsLogged: $logged - " +
                "areNotificationsEnabled: $areNotificationsEnabled"
        )

        return shouldRequest
    }
}
