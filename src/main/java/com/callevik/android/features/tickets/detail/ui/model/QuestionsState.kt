/*
 * Tracks post-order questions as a state machine that visits pending orders one at a time. next()
 * takes the first remaining order and builds its checkout URL from the host. It then returns a new
 * pending state whose completion callback emits an effect and an event for that order. When no
 * orders remain, it yields Completed.
 */
package com.callevik.android.features.tickets.detail.ui.model

import com.callevik.android.features.tickets.detail.ui.presentation.contract.PostOrderDetailsEffects
import com.callevik.android.features.tickets.detail.ui.presentation.contract.PostOrderDetailsEvents

sealed class QuestionsState private constructor(
    private val before48h: Boolean
) {

    data object Completed: QuestionsState(before48h = true)
    data object NoQuestions: QuestionsState(before48h = true)

    /**
     * Questions for [order] are opened at [url]; [remaining] holds the orders still to be answered
     */
    class HasPendingQuestions(
        before48h: Boolean,
        val url: String,
        val order: String,
        val event: String,
        val image: String,
        val remaining: Set<String>,
        val onCompletion: () -> Unit = {},
    ): QuestionsState(before48h = before48h)

    /**
     * Example: if remaining is {A, B}, the result has order A with remaining {B}. The next call
     * gives B with nothing remaining, and the call after that gives Completed. Completed and
     * NoQuestions return themselves unchanged.
     */
    fun next(
        host: String,
        events: (PostOrderDetailsEvents) -> Unit,
        effects: ((() -> PostOrderDetailsEffects)) -> Unit,
    ): QuestionsState {
        return when {
            this is HasPendingQuestions && this.remaining.isNotEmpty() -> {
                val next = this.remaining.first()
                val incomplete = this.remaining.drop(1).toSet()
                val url = generateUrl(host, this.event, next)
                HasPendingQuestions(
                    before48h = before48h,
                    url = url,
                    order = next,
                    event = this.event,
                    image = this.image,
                    remaining = incomplete,
                    onCompletion = {
                        effects { PostOrderDetailsEffects.OnQuestionsCompleted(next) }
                        events(PostOrderDetailsEvents.AnswerOrder(next))
                    }
                )
            }

            this is HasPendingQuestions -> Completed

            else -> this
        }
    }

    companion object {

        fun generateUrl(host: String, event: String, order: String): String {
            // The host is prefixed exactly as given, and the event and order IDs are interpolated
            // into the query string as given.
            return "$host/checkout-external?eid=$event&order_id=$order&my_order_flow=1&initial_layout=vertical"
        }
    }
}
