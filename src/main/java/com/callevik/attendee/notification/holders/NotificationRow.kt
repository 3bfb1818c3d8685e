/*
 * Pairs a notification with the analytics category logged when it is clicked, building its view
 * through NotificationHolder.
 */
package com.callevik.attendee.notification.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.common.Notification

class NotificationRow(
    val category: GACategory,
    val notification: Notification
) : BaseRow(NotificationHolder.newInstance)
