/*
 * Binds the row shown when there are no tickets. The holder forwards taps on the layout's button
 * to its row's callback. The companion factory inflates that layout, without attaching it to the
 * parent, and wraps it in a new holder.
 */
package com.callevik.attendee.legacy.ticket.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.TicketEmptyHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class EmptyTicketsHolder(private val binding: TicketEmptyHolderBinding) :
    BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws if any other row type is bound to this holder.
        val row = baseRow as EmptyTicketsRow

        binding.button.setOnClickListener {
            row.onClick.invoke()
        }
    }

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent: ViewGroup ->

            val binding = TicketEmptyHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            EmptyTicketsHolder(binding)
        }
    }
}
