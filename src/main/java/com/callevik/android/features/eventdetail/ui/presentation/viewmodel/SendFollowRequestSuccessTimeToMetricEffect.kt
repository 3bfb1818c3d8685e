package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

/**
 * Abandons, not completes, the requestFollow trace even on success, matching the error path.
 */
object SendFollowRequestSuccessTimeToMetricEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.AbandonTimeToMetric(SocialGraphTraces.requestFollow)
    }
}
