/*
 * Notification center row carrying its click callback and holder factory.
 */
package com.callevik.attendee.legacy.user.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class NotificationCenterRow(val onClick: () -> Unit) : BaseRow(NotificationCenterHolder.newInstance)
