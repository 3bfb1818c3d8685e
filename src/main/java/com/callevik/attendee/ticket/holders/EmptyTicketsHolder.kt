package com.callevik.attendee.ticket.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.TicketEmptyHolderBinding

/**
 * ViewHolder for the empty tickets screen
 * @param binding TicketEmptyHolderBinding view
 */
class EmptyTicketsHolder(
    val binding: TicketEmptyHolderBinding
) : BaseHolder(binding.root) {

    /**
     * binds any views in the layout that need data from the row
     * @param baseRow EmptyTicketsRow
     */
    override fun bindHolder(baseRow: BaseRow) {
        // Throws if the adapter binds any other row type, since this holder relies on the row's
        // factory pairing them.
        val row = baseRow as EmptyTicketsRow
        // Set on every bind so that a recycled holder calls the current row's handler.
        binding.button.setOnClickListener { row.onClick() }
    }

    companion object {
        val newInstance: (root: ViewGroup) -> BaseHolder = { root ->
            EmptyTicketsHolder(
                TicketEmptyHolderBinding.inflate(
                    LayoutInflater.from(root.context), root, false
                )
            )
        }
    }
}
