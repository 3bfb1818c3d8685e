/*
 * Row for an empty ticket list, carrying the tap callback.
 */
package com.callevik.attendee.legacy.ticket.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

data class EmptyTicketsRow(val onClick: () -> Unit) : BaseRow(EmptyTicketsHolder.newInstance)
