/*
 * Takes no input and returns an AbandonTimeToMetric effect for the loadConnectableUser trace, so
 * every call names the same trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

object FetchSharingUserErrorTimeToMetricEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.AbandonTimeToMetric(SocialGraphTraces.loadConnectableUser)
    }
}
