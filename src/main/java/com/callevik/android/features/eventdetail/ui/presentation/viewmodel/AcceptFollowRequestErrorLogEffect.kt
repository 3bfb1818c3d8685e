/*
 * Builds a LogAction effect from the acceptRequestFailure trace, adding the failure message as an
 * extra attribute.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces
import com.callevik.android.language.core.errors.NetworkFailure

internal class AcceptFollowRequestErrorLogEffect(
    private val error: NetworkFailure,
) : () -> EventDetailEffects {
    /**
     * The error key holds error.message as given, and the map passed to copy has only this one
     * entry.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.LogAction(
        SocialGraphTraces.acceptRequestFailure.copy(
            extraAttributes = mapOf(
                "error" to error.message,
            ),
        ),
    )
}
