/*
 * Pure state transitions for the ticket details view state. Each entry point returns Loading
 * unchanged; for Content it rebuilds Content with one part replaced. Answering questions advances
 * the questions state. Cancelling a free order moves that order's section to a pending refund
 * request. A cancel error resets that section to the free no-request state. Effects go through a
 * callback that receives a lambda building the effect.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

import com.obvilio.tickets.list.models.RefundRequestStatus
import com.callevik.android.features.tickets.detail.ui.model.RefundRequest
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestViewStatus
import com.callevik.android.features.tickets.detail.ui.views.ManageOrderSectionState
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams

/**
 * Loading is returned as is; for Content, host and both callbacks are forwarded to the questions
 * state.
 */
internal fun TicketDetailsViewState.onQuestionsCompleted(
    host: String,
    events: (PostOrderDetailsEvents) -> Unit,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): TicketDetailsViewState = when (this) {
    is TicketDetailsViewState.Loading -> this
    is TicketDetailsViewState.Content -> completeQuestions(host, events, effects)
}

/**
 * Loading is returned as is; for Content, only the orders map changes.
 */
internal fun TicketDetailsViewState.onFreeOrderCancelled(
    request: CancelFreeOrderParams,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): TicketDetailsViewState = when (this) {
    is TicketDetailsViewState.Loading -> this
    is TicketDetailsViewState.Content -> cancelOrder(request, effects)
}

/**
 * Loading is returned as is; for Content, only the section keyed by order is reset.
 */
internal fun TicketDetailsViewState.onCancelFreeErrorReceived(order: String): TicketDetailsViewState = when (this) {
    is TicketDetailsViewState.Loading -> this
    is TicketDetailsViewState.Content -> cancelFreeError(order)
}

/**
 * Copies the other Content fields positionally; only questions changes, via questions.next.
 */
private fun TicketDetailsViewState.Content.completeQuestions(
    host: String,
    events: (PostOrderDetailsEvents) -> Unit,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): TicketDetailsViewState.Content = TicketDetailsViewState.Content(
    tickets,
    eventInfo,
    orders,
    digitalContent,
    questions.next(host, events, effects),
    onBackPressed
)

/**
 * Uses the same copy pattern, mixing positional and named arguments; only orders changes.
 */
private fun TicketDetailsViewState.Content.cancelOrder(
    request: CancelFreeOrderParams,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): TicketDetailsViewState.Content = TicketDetailsViewState.Content(
    tickets, eventInfo,
    orders = orders.cancelFreeOrder(request, effects),
    digitalContent, questions, onBackPressed
)

/**
 * plus returns a new map with the entry for request.order replaced. The !! throws
 * NullPointerException if the map holds no section for that order.
 */
private fun Map<String, ManageOrderSectionState>.cancelFreeOrder(
    request: CancelFreeOrderParams,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): Map<String, ManageOrderSectionState> = plus(
    request.order to this[request.order]!!
        .cancelFreeOrder(request, effects)
)

/**
 * Keeps order, refundPolicy and listeners, and replaces refundState with a PENDING request.
 */
private fun ManageOrderSectionState.cancelFreeOrder(
    request: CancelFreeOrderParams,
    effects: ((() -> PostOrderDetailsEffects) -> Unit)
): ManageOrderSectionState = ManageOrderSectionState(
    order, refundPolicy,
    refundState = RefundRequestState.Requested(RefundRequestViewStatus.PENDING) {
        // This call is captured in the lambda given to Requested, so no effect is sent during
        // reduction. refundId comes from this.order, while order and event come from the request.
        effects {
            PostOrderDetailsEffects.OpenRefundDetailView(
                RefundRequest.Available(
                    refundId = this.order,
                    order = request.order,
                    event = request.event,
                    status = RefundRequestStatus.PENDING
                )
            )
        }
    },
    listeners
)

private fun TicketDetailsViewState.Content.cancelFreeError(
    order: String
): TicketDetailsViewState.Content = TicketDetailsViewState.Content(
    tickets, eventInfo,
    orders = orders.cancelFreeError(order),
    digitalContent, questions, onBackPressed
)

/**
 * Same replace-by-key step as the cancel path; a missing key throws NullPointerException at !!.
 */
private fun Map<String, ManageOrderSectionState>.cancelFreeError(
    order: String
): Map<String, ManageOrderSectionState> = plus(
    order to this[order]!!
        .cancelFreeError(order)
)

/**
 * The order argument overwrites the section's own order field. The map helper passes the same key,
 * so the two agree.
 */
private fun ManageOrderSectionState.cancelFreeError(
    order: String
): ManageOrderSectionState = ManageOrderSectionState(
    order = order,
    refundPolicy = refundPolicy,
    refundState = RefundRequestState.NoRequest.Free,
    listeners = listeners
)
