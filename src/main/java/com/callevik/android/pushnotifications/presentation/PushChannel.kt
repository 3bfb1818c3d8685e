/*
 * Lists the known notification channels, each pairing a system importance level with the channel
 * id string that server preferences use. getChannel maps an id back to its entry and returns null
 * for unlisted ids, in which case NotificationPresenter uses IMPORTANCE_DEFAULT.
 */
package com.callevik.android.pushnotifications.presentation

import android.app.NotificationManager

enum class PushChannel(val importance: Int, val id: String) {

    MY_EVENTS(NotificationManager.IMPORTANCE_DEFAULT, "my_events"),
    TICKET_REMINDERS(NotificationManager.IMPORTANCE_DEFAULT, "ticket_reminders"),
    SOCIAL(NotificationManager.IMPORTANCE_LOW, "social"),
    DISCOVER_EVENTS(NotificationManager.IMPORTANCE_LOW, "discover_events"),
    FOLLOW_ORGANIZER_EVENT_PUBLISH(NotificationManager.IMPORTANCE_DEFAULT, "follow_organizer_event_publish"),
    GUEST_ARRIVAL_NOTIFICATION(NotificationManager.IMPORTANCE_HIGH, "guest_arrival_notification"),
    CALLEVIK_UPDATES(NotificationManager.IMPORTANCE_LOW, "callevik_updates"),
    OTHER(NotificationManager.IMPORTANCE_LOW, "other"),
    PRINTER(NotificationManager.IMPORTANCE_LOW, "printer");

    companion object {
        @JvmStatic
        fun getChannel(id: String): PushChannel? = values().find { it.id == id }
    }
}
