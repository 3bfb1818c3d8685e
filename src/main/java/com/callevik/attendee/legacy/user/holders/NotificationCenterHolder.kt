/*
 * Binds the notification center entry of the legacy user menu, where NotificationCenterRow
 * supplies the holder factory and bindHolder wires the row's callback to the whole item.
 */
package com.callevik.attendee.legacy.user.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserNotificationCenterHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class NotificationCenterHolder(private val binding: UserNotificationCenterHolderBinding) :
    BaseHolder(binding.root) {
    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = {
            DataBindingUtil.inflate<UserNotificationCenterHolderBinding>(LayoutInflater.from(it.context), R.layout.user_notification_center_holder, it, false)
                .run { NotificationCenterHolder(this) }
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as NotificationCenterRow
        // Setting the listener replaces any earlier one, so a reused view invokes only the most
        // recently bound row's callback.
        binding.root.setOnClickListener {
            row.onClick()
        }
    }
}
