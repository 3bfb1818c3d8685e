/*
 * Models what the ticket detail screen renders as one of two states. Content holds real tickets,
 * event info, per-order management sections, digital-content state and questions. Loading fills
 * the same fields with placeholder values and marks itself as a Placeholder. Both states share a
 * back-press callback. Orders are keyed by each ticket card's order value, which
 * currentRefundForPos uses to find the section for a card position. The plus operator merges new
 * organizer state into the event info and leaves Loading untouched.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

import com.callevik.android.features.tickets.detail.ui.model.DigitalContentState
import com.callevik.android.features.tickets.detail.ui.model.QuestionsState
import com.callevik.android.features.tickets.detail.ui.model.RefundPolicy
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.features.tickets.detail.ui.views.ManageOrderSectionListeners
import com.callevik.android.features.tickets.detail.ui.views.ManageOrderSectionState
import com.callevik.android.features.tickets.detail.ui.views.TicketCardState
import com.callevik.android.features.tickets.detail.ui.views.TicketEventInfoState
import com.callevik.android.shared.presentation.State
import com.callevik.android.ui.Placeholder
import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * Sealed with a private constructor, so Content and Loading are the only subclasses and the `when`
 * in plus needs no else branch.
 */
sealed class TicketDetailsViewState private constructor(
    val tickets: List<TicketCardState>,
    val eventInfo: TicketEventInfoState,
    val orders: Map<String, ManageOrderSectionState>,
    val digitalContent: DigitalContentState,
    val questions: QuestionsState,
    val onBackPressed: () -> Unit,
) : State {
    class Content(
        tickets: List<TicketCardState>,
        eventInfo: TicketEventInfoState,
        orders: Map<String, ManageOrderSectionState>,
        digitalContent: DigitalContentState,
        questions: QuestionsState,
        onBackPressed: () -> Unit
    ) : TicketDetailsViewState(
        tickets = tickets,
        eventInfo = eventInfo,
        orders = orders,
        digitalContent = digitalContent,
        questions = questions,
        onBackPressed = onBackPressed,
    )

    /**
     * Shows a single loading card, no orders, no online content and no questions. Only the back
     * callback is real.
     */
    class Loading(
        onBackPressed: () -> Unit,
    ) : TicketDetailsViewState(
        tickets = listOf(TicketCardState.Loading),
        eventInfo = TicketEventInfoState.Loading,
        orders = emptyMap(),
        digitalContent = DigitalContentState.NotOnline,
        questions = QuestionsState.NoQuestions,
        onBackPressed = onBackPressed,
    ), Placeholder

    /**
     * Looks up the order of the ticket card at index current in orders. If it is missing, returns
     * a fallback section with an Undefined refund policy, a paid NoRequest state and default
     * listeners. current must be a valid index into tickets, or the call throws. In Loading,
     * orders is empty, so index 0 always yields the fallback.
     */
    fun currentRefundForPos(
        current: Int
    ): ManageOrderSectionState =
        orders.getOrDefault(
            key = tickets[current].order,
            defaultValue = ManageOrderSectionState(
                order = String(),
                refundPolicy = RefundPolicy.Undefined,
                refundState = RefundRequestState.NoRequest.Paid,
                listeners = ManageOrderSectionListeners(),
            ),
        )

    /**
     * Returns a new Content whose eventInfo is combined with the organizer state and whose other
     * fields are reused. A Loading state is returned as is, so organizer updates that arrive
     * before content has loaded are dropped.
     */
    operator fun plus(
        newOrganizerState: OrganizerState
    ): TicketDetailsViewState =
        when (val state = this) {
            is Loading -> state
            is TicketDetailsViewState.Content -> Content(
                tickets = tickets,
                eventInfo = eventInfo + newOrganizerState,
                orders = orders,
                digitalContent = state.digitalContent,
                questions = state.questions,
                onBackPressed = state.onBackPressed,
            )
        }
}
