/*
 * Shows the current web host in a debug row, with a close button that turns the debug-row setting
 * off before telling the row, and a main button that forwards to the row's click callback.
 */
package com.callevik.attendee.feed.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.FeedBetaHolderBinding
import com.callevik.common.utilities.SettingsUtils
import com.callevik.network.utilities.settings.getWebHost

class BetaHolder(val binding: FeedBetaHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as BetaRow
        binding.server.text = "Current server: ${getWebHost(context).replace("https://www.", "")}"

        binding.close.setOnClickListener {
            // The setting is stored before onClose runs, so code reached through the callback
            // reads it as false.
            SettingsUtils.setBoolean(it.context, SettingsUtils.BooleanKey.ATTENDEE_SHOW_DEBUG_ROW, false)
            row.onClose.invoke()
        }
        binding.button.setOnClickListener {
            row.onClick.invoke()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { viewGroup: ViewGroup ->
                val binding = FeedBetaHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                BetaHolder(binding)
            }
    }
}
