/*
 * The analytics category "notification", under which PushNotificationsEvent reports each push
 * event.
 */
package com.callevik.android.pushnotifications.analytics

import com.callevik.android.analytics.Analytics

object PushNotificationsCategory : Analytics.Category {
    override val name = "notification"
}
