package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

/**
 * Completes the requestFollow trace on success; the error path abandons it.
 */
object SendFollowRequestSuccessTimeToMetricEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StopTimeToMetric(SocialGraphTraces.requestFollow)
    }
}
