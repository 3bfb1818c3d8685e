/*
 * Binds a notification-center row by turning the holder's whole item view into a tap target that
 * runs the row's callback. The companion factory inflates the layout for a given parent without
 * attaching it, and NotificationCenterRow passes that factory to BaseRow, so rows of this type are
 * paired with this holder.
 */
package com.callevik.attendee.user.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.UserNotificationCenterHolderBinding

class NotificationCenterHolder(val binding: UserNotificationCenterHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if another row type is bound here, so this holder must only be created
        // through NotificationCenterRow's factory.
        val notificationRow = baseRow as NotificationCenterRow
        binding.root.setOnClickListener {
            notificationRow.onClick.invoke()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            NotificationCenterHolder(UserNotificationCenterHolderBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}
