/*
 * Handles a ticket-details change with two side effects on the given context: it registers a
 * tickets change with the legacy sync, then posts a success banner on the shared event bus.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.notifiyticketschange

import android.content.Context
import com.obvilio.tickets.detail.usecase.NotifyTicketsChange
import com.callevik.attendee.R
import com.callevik.attendee.legacy.sync.TicketsSync
import com.callevik.legacy.common.eventbus.BannerType
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.ShowBanner

class NotifyTicketsChangeBinding(
    private val context: Context
) : NotifyTicketsChange {
    override fun invoke() {
        TicketsSync.registerTicketsChanges(context, true)
        // The banner text is always the cancel-free-order success string, whatever change
        // triggered the call.
        EventBusHelper.getEventBus().post(
            ShowBanner(
                context.getString(R.string.cancel_free_order_success),
                BannerType.SUCCESS
            )
        )
    }
}
