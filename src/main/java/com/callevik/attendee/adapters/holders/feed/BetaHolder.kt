/*
 * Binds a feed card that shows the current server host and has close and action buttons. Each
 * button forwards to a callback carried by a BetaRow, and the companion factory inflates the
 * layout.
 */
package com.callevik.attendee.adapters.holders.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.FeedBetaRowBinding
import com.callevik.network.utilities.settings.getWebHost
import com.callevik.shared.utilities.Tweak

class BetaHolder(val binding: FeedBetaRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as BetaRow
        binding.server.text = "Current server: ".plus(getWebHost(context).replace("https://www.", ""))
        binding.close.setOnClickListener {
            // The tweak is switched off before row.onClose runs.
            Tweak.DESTINATION_DEBUG_ROW.setEnabled(it.context, false)
            row.onClose()
        }
        binding.button.setOnClickListener {
            row.onClick()
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> (BaseHolder) = {
            val binding = FeedBetaRowBinding.inflate(LayoutInflater.from(it.context), it, false)
            BetaHolder(binding)
        }
    }
}
