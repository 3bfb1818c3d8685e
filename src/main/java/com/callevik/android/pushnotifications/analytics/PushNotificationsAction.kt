package com.callevik.android.pushnotifications.analytics

import com.callevik.android.analytics.analytics.Event

/**
 * The name is the action reported with the event.
 */
sealed class PushNotificationsAction(override val name: String) : Event.Action {
    data object PushReceived : PushNotificationsAction("PushReceived")
    data object PushDismissed : PushNotificationsAction("PushDismissed")
}
