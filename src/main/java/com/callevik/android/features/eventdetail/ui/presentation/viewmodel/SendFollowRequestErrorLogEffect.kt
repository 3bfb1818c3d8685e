/*
 * Turns a network failure into a LogAction effect that carries the requestFollowFailure trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces
import com.callevik.android.language.core.errors.NetworkFailure

class SendFollowRequestErrorLogEffect(private val error: NetworkFailure) :
    () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // The trace is copied with extras set to a one-entry map of "error" to the failure's
        // message; the message is the only detail logged.
        return EventDetailEffects.LogAction(
            SocialGraphTraces.requestFollowFailure.copy(
                extras = mapOf("error" to error.message)
            )
        )
    }
}
