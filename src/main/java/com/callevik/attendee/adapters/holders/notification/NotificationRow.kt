/*
 * Pairs a notification with the analytics category that is logged when it is tapped; its view
 * comes from NotificationHolder's factory.
 */
package com.callevik.attendee.adapters.holders.notification

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.common.Notification
import com.callevik.shared.utilities.Analytics

class NotificationRow(
        val category: Analytics.GACategory,
        val notification: Notification) : BaseRow(NotificationHolder.newInstance)
