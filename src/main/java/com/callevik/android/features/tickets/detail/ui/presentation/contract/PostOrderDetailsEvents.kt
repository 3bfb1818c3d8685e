/*
 * Declares the sealed set of events for post-order details: answering an order's questions,
 * cancelling a free order, and reporting a failed free-order cancellation. The reducer forwards
 * its events callback into the questions state.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

import com.callevik.android.shared.presentation.Event
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams

sealed class PostOrderDetailsEvents : Event {
    class AnswerOrder(val order: String) : PostOrderDetailsEvents()

    class CancelFreeOrder protected constructor() : PostOrderDetailsEvents() {
        var request: CancelFreeOrderParams? = null
            private set
    }

    class OnCancelFreeOrderError protected constructor() : PostOrderDetailsEvents() {
        var order: String? = null
            private set
    }
}
