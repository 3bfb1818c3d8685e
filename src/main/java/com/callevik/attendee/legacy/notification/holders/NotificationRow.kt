/*
 * Pairs a notification with the analytics category that is logged when it is tapped, and ties
 * itself to NotificationHolder through the holder's factory.
 */
package com.callevik.attendee.legacy.notification.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.common.Notification

class NotificationRow(
    val category: AnalyticsCategory,
    val notification: Notification
) : BaseRow(NotificationHolder.newInstance)
