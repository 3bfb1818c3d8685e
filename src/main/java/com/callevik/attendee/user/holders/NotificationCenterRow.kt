/*
 * Row that carries only a click callback and is shown by NotificationCenterHolder.
 */
package com.callevik.attendee.user.holders

import com.callevik.attendee.common.adapters.BaseRow

class NotificationCenterRow(val onClick: () -> Unit) : BaseRow(NotificationCenterHolder.newInstance)
