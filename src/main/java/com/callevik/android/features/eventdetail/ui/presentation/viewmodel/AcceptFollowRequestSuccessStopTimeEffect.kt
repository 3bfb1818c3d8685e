/*
 * Returns a StopTimeToMetric effect for acceptFollow, the trace that the error path passes to
 * AbandonTimeToMetric instead.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

internal object AcceptFollowRequestSuccessStopTimeEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.StopTimeToMetric(
        trace = SocialGraphTraces.acceptFollow,
    )
}
