/*
 * Binds a clickable, underlined logout entry in the legacy user menu: LogoutButtonRow supplies the
 * factory below, and bindHolder wires the row's callback to the whole item.
 */
package com.callevik.attendee.legacy.user.holders

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserLogoutButtonHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class LogoutButtonHolder(private val binding: UserLogoutButtonHolderBinding) :
    BaseHolder(binding.root) {

    companion object {
        /**
         * The parent only supplies layout params; attachToRoot false leaves attaching the view to
         * the caller.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            DataBindingUtil.inflate<UserLogoutButtonHolderBinding>(LayoutInflater.from(it.context), R.layout.user_logout_button_holder, it, false)
                .run { LogoutButtonHolder(this) }
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as LogoutButtonRow
        binding.root.setOnClickListener {
            row.onClick()
        }
        // OR keeps the other paint flags and is idempotent, so rebinding stays underlined.
        binding.text.paintFlags = binding.text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
