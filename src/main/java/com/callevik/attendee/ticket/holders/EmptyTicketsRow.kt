package com.callevik.attendee.ticket.holders

import com.callevik.attendee.common.adapters.BaseRow

/**
 * Row class for EmptyTicketsHolder
 * @param onClick action handler when user clicks on View
 */
data class EmptyTicketsRow(val onClick: () -> Unit) :
    BaseRow(viewHolderFactory = EmptyTicketsHolder.newInstance)
