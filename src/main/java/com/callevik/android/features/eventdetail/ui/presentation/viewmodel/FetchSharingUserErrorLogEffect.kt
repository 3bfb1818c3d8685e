/*
 * Turns a network failure into a LogAction effect that carries the loadConnectableUserFailure
 * trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces
import com.callevik.android.language.core.errors.NetworkFailure

class FetchSharingUserErrorLogEffect(private val error: NetworkFailure) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        // The trace is copied with extras set to a one-entry map that holds the failure's message
        // under the key "error".
        return EventDetailEffects.LogAction(
            SocialGraphTraces.loadConnectableUserFailure.copy(
                extras = mapOf("error" to error.message)
            )
        )
    }
}
