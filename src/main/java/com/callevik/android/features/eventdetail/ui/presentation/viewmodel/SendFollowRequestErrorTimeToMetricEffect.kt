package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

/**
 * Abandons the requestFollow trace on failure; the success path completes the same trace.
 */
object SendFollowRequestErrorTimeToMetricEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.AbandonTimeToMetric(SocialGraphTraces.requestFollow)
    }
}
